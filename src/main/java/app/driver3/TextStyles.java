/*
 * Holds four shared ComposableLambda instances for the headline, title, body and caption theme
 * categories. Each is created once, when the class loads, with its own fixed integer and a false
 * flag.
 */
package app.driver3;

import composable.ComposableLambda;

public abstract class TextStyles {

    public static final ComposableLambda headlineStyle = new ComposableLambda(ThemeCategory.HEADLINE, false, 2124535410);

    public static final ComposableLambda titleStyle = new ComposableLambda(ThemeCategory.TITLE, false, 1832149585);

    public static final ComposableLambda bodyStyle = new ComposableLambda(ThemeCategory.BODY, false, -1257695575);

    public static final ComposableLambda captionStyle = new ComposableLambda(ThemeCategory.CAPTION, false, 1227368136);
}
