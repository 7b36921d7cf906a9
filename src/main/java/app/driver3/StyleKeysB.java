/*
 * Holds six v0.b_2 style keys, all built from TextKind constants with false and a fixed int when
 * the class is first initialized.
 */
package app.driver3;

public abstract class StyleKeysB {

    /**
     * Like the other five fields, final and set once in the static block, in order A to F; the
     * abstract class serves only to hold them.
     */
    public static final v0.b_2 styleKeyA;

    public static final v0.b_2 styleKeyB;

    public static final v0.b_2 styleKeyC;

    public static final v0.b_2 styleKeyD;

    public static final v0.b_2 styleKeyE;

    public static final v0.b_2 styleKeyF;

    static {
        TextKind textKind = TextKind.styleKeysBKeyA;
        styleKeyA = new v0.b_2(textKind, false, 1458253353);
        TextKind textKind2 = TextKind.styleKeysBKeyB;
        styleKeyB = new v0.b_2(textKind2, false, 1202570531);
        TextKind textKind3 = TextKind.styleKeysBKeyC;
        styleKeyC = new v0.b_2(textKind3, false, 1210342241);
        TextKind textKind4 = TextKind.styleKeysBKeyD;
        styleKeyD = new v0.b_2(textKind4, false, -826704582);
        TextKind textKind5 = TextKind.styleKeysBKeyE;
        styleKeyE = new v0.b_2(textKind5, false, -555881774);
        TextKind textKind6 = TextKind.styleKeysBKeyF;
        styleKeyF = new v0.b_2(textKind6, false, -2025562964);
    }
}
