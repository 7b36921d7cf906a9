/*
 * Creates one shared ComposableLambda at class initialization from ThemeCategory.SHARED, false and
 * a fixed key.
 */
package app.driver3;

import lambdas.ComposableLambda;

public abstract class SharedIcons {
   public static final ComposableLambda sharedIcon;

   static {
      ThemeCategory category = ThemeCategory.SHARED;
      sharedIcon = (ComposableLambda)(new ComposableLambda(category, false, 1068254492));
   }
}
