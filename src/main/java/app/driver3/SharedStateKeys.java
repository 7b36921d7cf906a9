package app.driver3;

// Composable lambda instances, each bound to its fixed group key.
public abstract class SharedStateKeys {

    /**
     * Created once at class load; every reader shares this one instance.
     */
    public static final v0.b_2 stateKey =
            new v0.b_2(DriverStateHolder.stateContent, false, 1318782097);
}
