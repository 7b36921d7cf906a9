/*
 * Holds one v0.b_2 style key, built at class initialization from a TextKind constant with false.
 */
package app.driver3;

public abstract class StyleKeysC {

    public static final v0.b_2 styleKeyA;

    static {
        TextKind textKind = TextKind.styleKeysCKeyA;
        styleKeyA = new v0.b_2(textKind, false, -2003684838);
    }
}
