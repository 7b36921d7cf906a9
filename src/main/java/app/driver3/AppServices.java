/*
 * Creates the app-wide singletons once, at class load. These are a coroutine scope, a user
 * repository, a driver repository, and a world UI state held in a mutable state flow with a
 * read-only view over it. All five fields are public static final, so every caller shares the same
 * instances.
 */
package app.driver3;

import app.driver2.DriverRepository;
import app.driver2.UserRepository;

import kotlin.coroutines.CoroutineContext;

public abstract class AppServices {
    public static final DriverRepository driverRepository;
    public static final kotlinx.coroutines.CoroutineScope scope;
    public static final kotlinx.coroutines.flow.StateFlow<DriverWorldUiState> worldState;
    public static final UserRepository userRepository;
    public static final kotlinx.coroutines.flow.MutableStateFlow<DriverWorldUiState> mutableWorldState;
    static {
        kotlinx.coroutines.CompletableJob job = O7.N_2.a();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // plus merges the job with Dispatchers.getMain().getImmediate(), so coroutines launched in
        // scope run on the main thread and are bound to that job.
        scope = O7.J_2.a(CoroutineContext.Element.DefaultImpls.plus(job, kotlinx.coroutines.Dispatchers.getMain().getImmediate()));
        userRepository = new UserRepository();
        driverRepository = new DriverRepository();
        // worldState is built from mutableWorldState, so mutableWorldState must be assigned first.
        mutableWorldState = R7.m_2.b(new DriverWorldUiState());
        // asStateFlow exposes only reads; writes go through mutableWorldState and appear in
        // worldState.
        worldState = kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableWorldState);
    }
}
