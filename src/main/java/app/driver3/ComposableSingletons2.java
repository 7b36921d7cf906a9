/*
 * Holds two shared b_2 instances built once at class initialisation from
 * ComposableContents.Content4 and Content5.
 */
package app.driver3;

import v0.b_2;

public abstract class ComposableSingletons2 {

    static {
        lambda1 = new b_2(ComposableContents.Content4, false, -2037603613);
        lambda2 = new b_2(ComposableContents.Content5, false, 1878181150);
    }

    public static final b_2 lambda1;

    public static final b_2 lambda2;
}
