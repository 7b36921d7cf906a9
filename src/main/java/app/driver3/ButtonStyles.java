/*
 * Holds three shared ComposableLambda instances, one each for the primary, secondary and tertiary
 * ThemeCategory, all created once when the class loads.
 */
package app.driver3;

import composable.ComposableLambda;

public abstract class ButtonStyles {

    public static final ComposableLambda primaryStyle = new ComposableLambda(ThemeCategory.PRIMARY, false, -58734221);

    public static final ComposableLambda secondaryStyle = new ComposableLambda(ThemeCategory.SECONDARY, false, -225638225);

    public static final ComposableLambda tertiaryStyle = new ComposableLambda(ThemeCategory.TERTIARY, false, 1184782447);
}
