/*
 * Holds two composable lambdas created once in the static initializer. One is built from
 * ButtonKind.PRIMARY and the other from ButtonKind.SECONDARY, each with false and its own fixed
 * key.
 */
package app.driver3;

import lambdas.ComposableLambda;

public abstract class SharedComposables {
   public static final ComposableLambda primaryTab;
   public static final ComposableLambda secondaryTab;

   static {
      ButtonKind primaryKind = ButtonKind.PRIMARY;
      primaryTab = (ComposableLambda)(new ComposableLambda(primaryKind, false, -627095602));
      ButtonKind secondaryKind = ButtonKind.SECONDARY;
      secondaryTab = (ComposableLambda)(new ComposableLambda(secondaryKind, false, 1836127173));
   }
}
