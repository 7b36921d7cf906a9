/*
 * Holds nine v0.b_2 instances created once at class initialisation, each pairing an object from
 * ButtonKind, ComposableContents or DriverStateHolder with false and its own integer.
 */
package app.driver3;

public abstract class StateKeys {

    public static final v0.b_2 themeKeyA;

    public static final v0.b_2 themeKeyB;

    public static final v0.b_2 themeKeyC;

    public static final v0.b_2 themeKeyD;

    public static final v0.b_2 themeKeyE;

    public static final v0.b_2 themeKeyF;

    public static final v0.b_2 themeKeyG;

    public static final v0.b_2 themeKeyH;

    public static final v0.b_2 themeKeyI;

    static {
        // Each of these nine integers differs from the others and from the two used in ButtonKeys.
        themeKeyA= new v0.b_2(ButtonKind.PRIMARY, false, 1463502231);
        themeKeyB= new v0.b_2(ComposableContents.Content17, false, -588130896);
        themeKeyC= new v0.b_2(ComposableContents.Content18, false, -720454641);
        themeKeyD= new v0.b_2(DriverStateHolder.primary, false, -641538418);
        themeKeyE= new v0.b_2(ComposableContents.Content19, false, -870984601);
        themeKeyF= new v0.b_2(ComposableContents.Content20, false, 814915334);
        themeKeyG= new v0.b_2(ComposableContents.Content21, false, 1273032423);
        themeKeyH= new v0.b_2(ComposableContents.Content22, false, -535301107);
        themeKeyI= new v0.b_2(DriverStateHolder.secondary, false, -1231105955);
    }
}
