package app.driver3;

import app.driver2.DriverRepository;
import app.driver2.UserRepository;

import kotlin.coroutines.CoroutineContext;

/**
 * Every service is created together, once, when AppServices is first used.
 */
public abstract class AppServices {
    public static final DriverRepository localStore;
    public static final kotlinx.coroutines.CoroutineScope scope;
    public static final kotlinx.coroutines.flow.StateFlow<DriverWorldUiState> apiService;
    public static final UserRepository repository;
    public static final kotlinx.coroutines.flow.MutableStateFlow<DriverWorldUiState> httpClient;
    static {
        kotlinx.coroutines.CompletableJob job = O7.N_2.a();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        scope = O7.J_2.a(CoroutineContext.Element.DefaultImpls.plus(job, kotlinx.coroutines.Dispatchers.getMain().getImmediate()));
        repository = new UserRepository();
        localStore = new DriverRepository();
        // apiService is built from httpClient, so httpClient must be assigned first.
        httpClient = R7.m_2.b(new DriverWorldUiState());
        apiService = kotlinx.coroutines.flow.FlowKt.asStateFlow(httpClient);
    }
}
