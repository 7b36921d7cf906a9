package app.driver3;

import app.driver2.RideSelectionState;
import kotlin.coroutines.CoroutineContext;

/**
 * Built once when the class loads and shared by all callers. navFlow wraps the same
 * navDestinations instance, so both see the same state.
 */
public abstract class AppGlobals {
    public static O7.P0_2 job;
    public static final T7.c_2 appDispatcherScope;
    public static final RideSelectionState repository;
    public static final R7.e0 navDestinations;
    public static final R7.O_2 navFlow;

    static {
        O7.R0_2 supervisorJob = O7.N_2.a();
        V7.f_2 scheduler = O7.a0_2.a;
        // Combines the job with the dispatcher from T7.o_2.a into one scope used across the app.
        appDispatcherScope = O7.J_2.a(
            CoroutineContext.Element.DefaultImpls.plus(
                supervisorJob,
                ((P7.e_2) T7.o_2.a).f
            )
        );
        repository = new RideSelectionState();
        navDestinations = R7.m_2.b(new SafetySettingsUiState());
        navFlow = new R7.O_2(navDestinations);
    }
}
