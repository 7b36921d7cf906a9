/*
 * Holds process-wide singletons built once when the class is first used: a coroutine scope, a
 * RideSelectionState, and a MutableStateFlow seeded with a DriverSafetySettingsUiState that is
 * also exposed read-only as navFlow.
 */
package app.driver3;

import app.driver2.RideSelectionState;
import kotlin.coroutines.CoroutineContext;

public abstract class AppGlobals {
    /**
     * Not set by the static initializer, so it stays null until something assigns it.
     */
    public static kotlinx.coroutines.Job job;
    public static final kotlinx.coroutines.CoroutineScope appDispatcherScope;
    public static final RideSelectionState repository;
    public static final kotlinx.coroutines.flow.MutableStateFlow navDestinations;
    public static final kotlinx.coroutines.flow.StateFlow navFlow;

    static {
        kotlinx.coroutines.CompletableJob supervisorJob = O7.N_2.a();
        kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
        // Combines the job with Dispatchers.Main.immediate into one scope used across the app.
        appDispatcherScope = O7.J_2.a(
            CoroutineContext.Element.DefaultImpls.plus(
                supervisorJob,
                kotlinx.coroutines.Dispatchers.getMain().getImmediate()
            )
        );
        repository = new RideSelectionState();
        navDestinations = R7.m_2.b(new DriverSafetySettingsUiState());
        // navFlow is a read-only view of navDestinations, so it sees each value written there but
        // cannot be used to write.
        navFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(navDestinations);
    }
}
