package app.driver3;

import app.driver2.DriverRepository;
import app.driver2.UserRepository;

import kotlin.coroutines.CoroutineContext;

/**
 * Every service is created together, once, when AppServices is first used.
 */
public abstract class AppServices {
    public static final DriverRepository localStore;
    public static final T7.c_2 scope;
    public static final R7.O_2 apiService;
    public static final UserRepository repository;
    public static final R7.e0 httpClient;
    static {
        O7.R0_2 job = O7.N_2.a();
        V7.f_2 dispatcher = O7.a0_2.a;
        scope = O7.J_2.a(CoroutineContext.Element.DefaultImpls.plus(job, ((P7.e_2) T7.o_2.a).f));
        repository = new UserRepository();
        localStore = new DriverRepository();
        // apiService is built from httpClient, so httpClient must be assigned first.
        httpClient = R7.m_2.b(new DriverWorldUiState());
        apiService = new R7.O_2(httpClient);
    }
}
