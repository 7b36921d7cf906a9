/*
 * Holds ten shared b_2 instances built once, when the class is initialised, from content objects
 * in ComposableContents, ButtonKind and ThemeCategory. Each is built with false and its own
 * integer key, and callers read these static fields instead of creating new instances.
 */
package app.driver3;

import v0.b_2;

public abstract class ComposableSingletons {

    static {
        // These assignments come before the field declarations below, which Java allows for
        // assignment by simple name; they all run before any field can be read.
        lambda1 = new b_2(ComposableContents.Content0, false, -1984717191);
        lambda2 = new b_2(ComposableContents.Content1, false, -1961812392);
        lambda3 = new b_2(ButtonKind.lambda3Content, false, -1127511613);
        lambda4 = new b_2(ButtonKind.lambda4Content, false, 798586042);
        lambda5 = new b_2(ComposableContents.Content2, false, -1386780580);
        lambda6 = new b_2(ComposableContents.Content3, false, 293688315);
        lambda7 = new b_2(ButtonKind.lambda7Content, false, -1848866332);
        lambda8 = new b_2(ButtonKind.lambda8Content, false, 1046152866);
        lambda9 = new b_2(ThemeCategory.lambda9Content, false, -627253166);
        lambda10 = new b_2(ButtonKind.lambda10Content, false, 1575678111);
    }

    public static final b_2 lambda1;

    public static final b_2 lambda2;

    public static final b_2 lambda3;

    public static final b_2 lambda4;

    public static final b_2 lambda5;

    public static final b_2 lambda6;

    public static final b_2 lambda7;

    public static final b_2 lambda8;

    public static final b_2 lambda9;

    public static final b_2 lambda10;
}
