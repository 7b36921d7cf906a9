package app.driver3;

/**
 * Three shared instances are created once when the class loads, each with its own integer
 * argument.
 */
public abstract class OutlineStyles {
    public static final v0.b_2 loadingText;
    public static final v0.b_2 focusedOutlineLabel;
    public static final v0.b_2 listHeader;

    static {
        loadingText = new v0.b_2(OfferLabelContent.loadingText, false, -1033759280);
        focusedOutlineLabel = new v0.b_2(DriverStateHolder.focusedOutlineLabel, false, 970764977);
        listHeader = new v0.b_2(OfferLabelContent.listHeader, false, 1151345599);
    }
}
