/*
 * Two shared composable slot lambdas, one for selected and one for unselected content. Each is
 * created once at class load from a ThemeCategory constant, a false flag and a fixed int.
 */
package app.driver3;

public abstract class ThemeSlots {

    public static final lambdas.ComposableLambda selectedSlot;

    public static final lambdas.ComposableLambda unselectedSlot;

    static {
        ThemeCategory category = ThemeCategory.selectedContent;

        selectedSlot = new lambdas.ComposableLambda(category, false, 1571434115);
        ThemeCategory category_2 = ThemeCategory.unselectedContent;

        unselectedSlot = new lambdas.ComposableLambda(category_2, false, 1951663886);
    }
}
