/*
 * Creates three shared composable slot lambdas once at class load, each wrapping a content
 * constant with a false flag and a fixed int. tertiarySlot is declared first but assigned last,
 * and all three are assigned within the static block.
 */
package app.driver3;

public abstract class SharedLambdas {
    public static final lambdas.ComposableLambda tertiarySlot;

    static {
        ThemeCategory category = ThemeCategory.primaryContent;

        primarySlot = new lambdas.ComposableLambda(category, false, -668572679);
        SlotContent t = SlotContent.secondaryContent;

        secondarySlot = new lambdas.ComposableLambda(t, false, -1143073745);
        SlotContent t2 = SlotContent.tertiaryContent;

        tertiarySlot = new lambdas.ComposableLambda(t2, false, -1091686189);
    }

    public static final lambdas.ComposableLambda primarySlot;

    public static final lambdas.ComposableLambda secondarySlot;
}
