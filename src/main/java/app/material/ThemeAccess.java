/*
 * Static helpers that read the current Material theme's colours and typography through the
 * caller's composer, and forward divider drawing to j0.M3.divider.
 */
package app.material;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Invented name of MaterialTheme's colorScheme and typography getters, and of HorizontalDivider. */
public final class ThemeAccess {
    private ThemeAccess() {}

    public static ColorScheme colorScheme(Composer composer) {
        // These reads go through the composer, so they must run during composition; 0 is passed as
        // the change flags.
        return MaterialTheme.INSTANCE.getColorScheme(composer, 0);
    }

    public static Typography typography(Composer composer) {
        return MaterialTheme.INSTANCE.getTypography(composer, 0);
    }

    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed,
            int defaults) {
        j0.M3.divider(modifier, thickness, color, composer, changed, defaults);
    }
}
