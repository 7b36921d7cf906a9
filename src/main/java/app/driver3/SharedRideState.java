/*
 * Process-wide static holders, set up once by the static initializer on first use of the class. It
 * builds a coroutine scope from a fresh job plus the main immediate dispatcher, one
 * RideRepository, and a mutable state flow seeded with a default DriverSpeedMonitorState, which it
 * also exposes read-only as sharedFlow.
 */
package app.driver3;

import app.driver2.RideRepository;
import kotlin.coroutines.CoroutineContext;

public abstract class SharedRideState {

    public static Long lastTimestamp;
    public static Long lastDuration;
    /**
     * Only lastSpeed is volatile, so only its writes are guaranteed visible to other threads;
     * lastTimestamp and lastDuration carry no such guarantee.
     */
    public static volatile Double lastSpeed;

    public static final kotlinx.coroutines.CoroutineScope applicationScope;

    public static final RideRepository sessionStore;

    public static final kotlinx.coroutines.flow.MutableStateFlow stateFlow;

    public static final kotlinx.coroutines.flow.StateFlow sharedFlow;

    static {
        kotlinx.coroutines.CompletableJob job = O7.N_2.a();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        applicationScope = O7.J_2.a(
                CoroutineContext.Element.DefaultImpls.plus(job, kotlinx.coroutines.Dispatchers.getMain().getImmediate()));
        sessionStore = new RideRepository();
        stateFlow = R7.m_2.b(new DriverSpeedMonitorState());
        // A read-only view of stateFlow: it shows each value stateFlow holds but offers no way to
        // set one.
        sharedFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(stateFlow);
    }
}
