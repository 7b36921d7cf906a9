/*
 * Holds three v0.b_2 style keys, each made from a TextKind constant, false and a fixed int in the
 * static block when the class is first initialized.
 */
package app.driver3;

public abstract class StyleKeysD {

    public static final v0.b_2 styleKeyA;

    public static final v0.b_2 styleKeyB;

    public static final v0.b_2 styleKeyC;

    static {
        TextKind textKind = TextKind.styleKeysDKeyA;
        styleKeyA = new v0.b_2(textKind, false, -1428757624);
        TextKind textKind2 = TextKind.styleKeysDKeyB;
        styleKeyB = new v0.b_2(textKind2, false, -523405657);
        TextKind textKind3 = TextKind.styleKeysDKeyC;
        styleKeyC = new v0.b_2(textKind3, false, -1817504287);
    }
}
