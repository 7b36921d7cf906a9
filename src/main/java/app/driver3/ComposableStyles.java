/*
 * Holds six shared composable slot lambdas. Each is built once during class initialisation from a
 * ThemeTokenA constant, a false flag and a fixed int.
 */
package app.driver3;

public abstract class ComposableStyles {

    public static final lambdas.ComposableLambda headerSlot;

    static {
        ThemeTokenA t = ThemeTokenA.headerContent;

        headerSlot = new lambdas.ComposableLambda(t, false, 410193216);
        ThemeTokenA t_1 = ThemeTokenA.bodyContent;

        bodySlot = new lambdas.ComposableLambda(t_1, false, 137756929);
        ThemeTokenA t_2 = ThemeTokenA.footerContent;

        footerSlot = new lambdas.ComposableLambda(t_2, false, 299683241);
        ThemeTokenA t_3 = ThemeTokenA.captionContent;

        captionSlot = new lambdas.ComposableLambda(t_3, false, -94151030);
        ThemeTokenA t_4 = ThemeTokenA.buttonContent;

        buttonSlot = new lambdas.ComposableLambda(t_4, false, 1641070931);
        ThemeTokenA t_5 = ThemeTokenA.dialogContent;

        dialogSlot = new lambdas.ComposableLambda(t_5, false, 1965429135);
    }

    public static final lambdas.ComposableLambda bodySlot;

    public static final lambdas.ComposableLambda captionSlot;

    public static final lambdas.ComposableLambda footerSlot;

    public static final lambdas.ComposableLambda buttonSlot;

    public static final lambdas.ComposableLambda dialogSlot;
}
