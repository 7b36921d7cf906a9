/*
 * Holds two v0.b_2 instances, built once when the class initialises, each from a
 * ComposableContents entry, false and a distinct integer.
 */
package app.driver3;

public abstract class ButtonKeys {

    public static final v0.b_2 buttonKeyA;

    public static final v0.b_2 buttonKeyB;

    static {
        buttonKeyA= new v0.b_2(ComposableContents.Content23, false, 2020318089);
        buttonKeyB= new v0.b_2(ComposableContents.Content24, false, 80906068);
    }
}
