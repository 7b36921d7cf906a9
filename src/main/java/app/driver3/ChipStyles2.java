/*
 * Holds twenty-three v0.b_2 style keys, styleKeyA through styleKeyW, as static finals built once
 * when the class is first initialized. Ten come from ButtonKind constants and thirteen from
 * TextKind constants, each paired with false and a fixed int. ActionButtonContent reads styleKeyN.
 */
package app.driver3;

/**
 * Abstract and only used through its static fields; touching any of them runs the static block
 * that fills all of them.
 */
public abstract class ChipStyles2 {

    /**
     * Every field is final and assigned exactly once in the static block below, so none can be
     * reassigned.
     */
    public static final v0.b_2 styleKeyA;

    public static final v0.b_2 styleKeyB;

    public static final v0.b_2 styleKeyC;

    public static final v0.b_2 styleKeyD;

    public static final v0.b_2 styleKeyE;

    public static final v0.b_2 styleKeyF;

    public static final v0.b_2 styleKeyG;

    public static final v0.b_2 styleKeyH;

    public static final v0.b_2 styleKeyI;

    public static final v0.b_2 styleKeyJ;

    public static final v0.b_2 styleKeyK;

    public static final v0.b_2 styleKeyL;

    public static final v0.b_2 styleKeyM;

    /**
     * Built from ButtonKind.chipStylesKeyN; variant 0 of ActionButtonContent passes it to
     * j0.W1_2.h.
     */
    public static final v0.b_2 styleKeyN;

    public static final v0.b_2 styleKeyO;

    public static final v0.b_2 styleKeyP;

    public static final v0.b_2 styleKeyQ;

    public static final v0.b_2 styleKeyR;

    public static final v0.b_2 styleKeyS;

    public static final v0.b_2 styleKeyT;

    public static final v0.b_2 styleKeyU;

    public static final v0.b_2 styleKeyV;

    public static final v0.b_2 styleKeyW;

    static {
        // Reading a ButtonKind or TextKind constant here first initializes that class if needed.
        // If those classes read ChipStyles2 fields while this block is still running on the same
        // thread, they see null.
        ButtonKind buttonKind = ButtonKind.chipStylesKeyA;
        // Every call passes false as the second argument; only the kind and the int differ from
        // key to key.
        styleKeyA = new v0.b_2(buttonKind, false, -672222288);
        TextKind textKind = TextKind.chipStylesKeyB;
        styleKeyB = new v0.b_2(textKind, false, 609387959);
        ButtonKind buttonKind2 = ButtonKind.chipStylesKeyC;
        styleKeyC = new v0.b_2(buttonKind2, false, 2001552025);
        TextKind textKind2 = TextKind.chipStylesKeyD;
        styleKeyD = new v0.b_2(textKind2, false, 973385440);
        ButtonKind buttonKind3 = ButtonKind.chipStylesKeyE;
        styleKeyE = new v0.b_2(buttonKind3, false, -516679496);
        TextKind textKind3 = TextKind.chipStylesKeyF;
        styleKeyF = new v0.b_2(textKind3, false, -1544846081);
        TextKind textKind4 = TextKind.chipStylesKeyG;
        styleKeyG = new v0.b_2(textKind4, false, 2015704896);
        ButtonKind buttonKind4 = ButtonKind.chipStylesKeyH;
        styleKeyH = new v0.b_2(buttonKind4, false, -208776359);
        TextKind textKind5 = TextKind.chipStylesKeyI;
        styleKeyI = new v0.b_2(textKind5, false, 231889694);
        ButtonKind buttonKind5 = ButtonKind.chipStylesKeyJ;
        styleKeyJ = new v0.b_2(buttonKind5, false, -1840540764);
        TextKind textKind6 = TextKind.chipStylesKeyK;
        styleKeyK = new v0.b_2(textKind6, false, -67556901);
        TextKind textKind7 = TextKind.chipStylesKeyL;
        styleKeyL = new v0.b_2(textKind7, false, 1404210130);
        TextKind textKind8 = TextKind.chipStylesKeyM;
        styleKeyM = new v0.b_2(textKind8, false, -1531702084);
        ButtonKind buttonKind6 = ButtonKind.chipStylesKeyN;
        styleKeyN = new v0.b_2(buttonKind6, false, 1067878643);
        ButtonKind buttonKind7 = ButtonKind.chipStylesKeyO;
        styleKeyO = new v0.b_2(buttonKind7, false, -901910358);
        TextKind textKind9 = TextKind.chipStylesKeyP;
        styleKeyP = new v0.b_2(textKind9, false, -1034134603);
        TextKind textKind10 = TextKind.chipStylesKeyQ;
        styleKeyQ = new v0.b_2(textKind10, false, 2087056138);
        TextKind textKind11 = TextKind.chipStylesKeyR;
        styleKeyR = new v0.b_2(textKind11, false, 240264914);
        TextKind textKind12 = TextKind.chipStylesKeyS;
        styleKeyS = new v0.b_2(textKind12, false, 305792332);
        TextKind textKind13 = TextKind.chipStylesKeyT;
        styleKeyT = new v0.b_2(textKind13, false, 1512463221);
        ButtonKind buttonKind8 = ButtonKind.chipStylesKeyU;
        styleKeyU = new v0.b_2(buttonKind8, false, 2045785216);
        ButtonKind buttonKind9 = ButtonKind.chipStylesKeyV;
        styleKeyV = new v0.b_2(buttonKind9, false, 1508046999);
        ButtonKind buttonKind10 = ButtonKind.chipStylesKeyW;
        styleKeyW = new v0.b_2(buttonKind10, false, 1453904397);
    }
}
