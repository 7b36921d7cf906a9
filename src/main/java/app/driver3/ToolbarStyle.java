/*
 * Holds one shared ComposableLambda for the toolbar theme category, created when the class loads.
 */
package app.driver3;

import composable.ComposableLambda;

public abstract class ToolbarStyle {

    public static final ComposableLambda style = new ComposableLambda(ThemeCategory.TOOLBAR, false, 1016747281);
}
