package app.driver3;

import app.driver2.RideRepository;
import kotlin.coroutines.CoroutineContext;

/**
 * Class-level state created once when the class initializes. Every user shares the same
 * applicationScope, sessionStore and flows.
 */
public abstract class SharedRideState {

    public static Long lastTimestamp;
    public static Long lastDuration;
    public static volatile Double lastSpeed;

    public static final T7.c_2 applicationScope;

    public static final RideRepository sessionStore;

    public static final R7.e0 stateFlow;

    public static final R7.O_2 sharedFlow;

    static {
        O7.R0_2 job = O7.N_2.a();
        V7.f_2 dispatcher = O7.a0_2.a;
        applicationScope = O7.J_2.a(
                CoroutineContext.Element.DefaultImpls.plus(job, ((P7.e_2) T7.o_2.a).f));
        sessionStore = new RideRepository();
        // Starts from the default state: zero speed, zero limit, not speeding.
        stateFlow = R7.m_2.b(new DriverSpeedMonitorState());
        sharedFlow = new R7.O_2(stateFlow);
    }
}
