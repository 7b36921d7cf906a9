package app.driver3;

/**
 * Both holders are created once, on first use of this class, each from a fixed tag string.
 */
public abstract class LocaleTags {
    public static final n0.k0_2 systemLocale;
    static {
        systemLocale = n0.b_2.k("system");
    }

    public static final n0.k0_2 arabicLocale;
    static {
        arabicLocale = n0.b_2.k("ar");
    }
}
