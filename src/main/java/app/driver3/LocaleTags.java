/*
 * Creates two Compose mutable string states at class load, one starting at "system" and one at
 * "ar", and every reader shares them.
 */
package app.driver3;

public abstract class LocaleTags {
    public static final androidx.compose.runtime.MutableState<String> systemLocale;
    static {
        systemLocale = n0.b_2.k("system");
    }

    public static final androidx.compose.runtime.MutableState<String> arabicLocale;
    static {
        arabicLocale = n0.b_2.k("ar");
    }
}
