/*
 * Holds two v0.b_2 values built at class load from ScreenKind content, the flag false and a fixed
 * int.
 */
package app.driver3;

public abstract class ScreenLambdas {
    public static final v0.b_2 primaryScreen;
    static {
        primaryScreen = new v0.b_2(ScreenKind.primaryScreenContent, false, -1689824701);
    }

    public static final v0.b_2 secondaryScreen;
    static {
        secondaryScreen = new v0.b_2(ScreenKind.secondaryScreenContent, false, 552332622);
    }
}
