/*
 * Holds two v0.b_2 style keys built once at class initialization, one from a TextKind constant and
 * one from a ButtonKind constant, both with false.
 */
package app.driver3;

public abstract class StyleKeysA {

    public static final v0.b_2 styleKeyA;

    public static final v0.b_2 styleKeyB;

    static {
        TextKind textKind = TextKind.styleKeysAKeyA;
        styleKeyA = new v0.b_2(textKind, false, -282413998);
        ButtonKind buttonKind = ButtonKind.styleKeysAKeyB;
        styleKeyB = new v0.b_2(buttonKind, false, 1823990972);
    }
}
