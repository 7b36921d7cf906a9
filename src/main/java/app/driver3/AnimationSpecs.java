/*
 * Holds thirteen shared v0.b_2 values. Each is built once, in its own static block, when the class
 * is first loaded. Each is built from a content object, the flag false and a fixed int passed as
 * is. Every field is public static final, so all callers read the same instances and cannot
 * replace them.
 */
package app.driver3;

public abstract class AnimationSpecs {
    public static final v0.b_2 slideOutSpec;
    static {
        // Static blocks run in the order written, so the specs are created top to bottom, and none
        // of them reads another field.
        slideOutSpec = new v0.b_2(ScreenKind.slideOutSpecContent, false, -549554321);
    }

    public static final v0.b_2 alphaSpec;
    static {
        alphaSpec = new v0.b_2(ScreenKind.alphaSpecContent, false, -1607382089);
    }

    public static final v0.b_2 scaleInSpec;
    static {
        scaleInSpec = new v0.b_2(ScreenKind.scaleInSpecContent, false, -1294693164);
    }

    public static final v0.b_2 pulseSpec;
    static {
        pulseSpec = new v0.b_2(ScreenKind.pulseSpecContent, false, -563330968);
    }

    public static final v0.b_2 shrinkSpec;
    static {
        shrinkSpec = new v0.b_2(ScreenKind.shrinkSpecContent, false, -1586564722);
    }

    public static final v0.b_2 scaleOutSpec;
    static {
        scaleOutSpec = new v0.b_2(ScreenKind.scaleOutSpecContent, false, 487456080);
    }

    public static final v0.b_2 expandSpec;
    static {
        expandSpec = new v0.b_2(ScreenKind.expandSpecContent, false, 926253330);
    }

    public static final v0.b_2 fadeInSpec;
    static {
        fadeInSpec = new v0.b_2(ScreenKind.fadeInSpecContent, false, 1910962155);
    }

    public static final v0.b_2 slideInSpec;
    static {
        slideInSpec = new v0.b_2(ScreenKind.slideInSpecContent, false, 1963263731);
    }

    public static final v0.b_2 colorSpec;
    static {
        // colorSpec is the only spec here whose content comes from ButtonKind rather than
        // ScreenKind.
        colorSpec = new v0.b_2(ButtonKind.colorSpecContent, false, 1559128576);
    }

    public static final v0.b_2 rotateSpec;
    static {
        rotateSpec = new v0.b_2(ScreenKind.rotateSpecContent, false, -1933068613);
    }

    public static final v0.b_2 fadeOutSpec;
    static {
        fadeOutSpec = new v0.b_2(ScreenKind.fadeOutSpecContent, false, -210086041);
    }

    public static final v0.b_2 bounceSpec;
    static {
        bounceSpec = new v0.b_2(ScreenKind.bounceSpecContent, false, -966196900);
    }

    // Built but not kept in any field
    static {
        // This one runs at class load like the others, last of all, and its result is dropped once
        // the constructor returns.
        new v0.b_2(ScreenKind.discardedSpecContent, false, -1754010579);
    }
}
