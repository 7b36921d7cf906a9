package app.driver3;

// Composable lambda instances, each bound to its fixed group key.
public abstract class ScreenKeys {

    /**
     * Three instances, each with its own content lambda and its own key number.
     */
    public static final v0.b_2 loadingKey =
            new v0.b_2(ComposeNavigation.content29, false, 1386949859);

    public static final v0.b_2 contentKey =
            new v0.b_2(OfferLabelContent.content, false, 383815534);

    public static final v0.b_2 errorKey =
            new v0.b_2(DriverStateHolder.errorContent, false, -1263122757);
}
