/*
 * Gives Java callers ButtonDefaults' singleton, a buttonColors builder over packed colours, and
 * the scheme-derived default button colours.
 */
package j0;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;

/** Shrunk material3 ButtonDefaults: the instance, buttonColors(...) and the scheme's default button colours. */
public final class C_2 {
    public static final ButtonDefaults a = ButtonDefaults.INSTANCE;

    private C_2() {}

    public static ButtonColors a(long containerColor, long contentColor, long disabledContainerColor,
            long disabledContentColor, Composer composer, int defaults) {
        // The change mask is fixed at 0, so every colour is compared again on each call; each set
        // bit in defaults makes M3.buttonColors use Color.Unspecified for that colour instead of
        // the value passed.
        return M3.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, 0,
                defaults);
    }

    public static ButtonColors d(ColorScheme colorScheme) {
        // The getter is reachable from Java only under its module-mangled name; it takes the
        // scheme directly and needs no Composer.
        return ButtonDefaults.INSTANCE.getDefaultButtonColors$material3(colorScheme);
    }
}
