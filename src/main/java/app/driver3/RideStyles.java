/*
 * Creates two v0.b_2 instances once at class load, wrapping DriverStateHolder.styleAContent and
 * styleBContent together with false and a fixed integer key each.
 */
package app.driver3;

/* Composable lambda instances for the two ride styles. */
public abstract class RideStyles {
    public static final v0.b_2 styleA;
    public static final v0.b_2 styleB;

    static {
        DriverStateHolder styleAContent = DriverStateHolder.styleAContent;
        styleA = new v0.b_2(styleAContent, false, -399809346);
        DriverStateHolder styleBContent = DriverStateHolder.styleBContent;
        styleB = new v0.b_2(styleBContent, false, -701670621);
    }
}
