/*
 * Creates seven v0.b_2 values once at class load, each pairing a content static from
 * OfferLabelContent, DriverStateHolder or ScreenContentFactory with false and a fixed int.
 */
package app.driver3;

public abstract class BadgeStyles {
    public static final v0.b_2 subtitleText;
    public static final v0.b_2 retryText;
    public static final v0.b_2 primaryLabel;
    public static final v0.b_2 secondaryLabel;
    public static final v0.b_2 fallbackSlot;
    public static final v0.b_2 infoLabel;
    public static final v0.b_2 topCaptainLabel;

    static {
        // Reading another class's static here first runs that class's initializer, so loading
        // BadgeStyles also loads OfferLabelContent, DriverStateHolder and ScreenContentFactory.
        subtitleText = new v0.b_2(OfferLabelContent.subtitleText, false, 3172220);
        retryText = new v0.b_2(OfferLabelContent.retryText, false, -521936830);
        primaryLabel = new v0.b_2(DriverStateHolder.primaryLabel, false, -267673761);
        secondaryLabel = new v0.b_2(DriverStateHolder.secondaryLabel, false, 827152672);
        fallbackSlot = new v0.b_2(ScreenContentFactory.fallbackSlot, false, -1743342709);
        infoLabel = new v0.b_2(DriverStateHolder.infoLabel, false, -1672969173);
        topCaptainLabel = new v0.b_2(OfferLabelContent.topCaptainLabel, false, 1832993965);
    }
}
