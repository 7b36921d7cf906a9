/*
 * Reads the current MaterialTheme color scheme and typography for Java code that is composing.
 */
package material;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

/** Invented name of MaterialTheme's colorScheme and typography getters. */
public final class ThemeAccess {
    private ThemeAccess() {}

    /**
     * Passes 0 as the change flags, and must run inside composition with the active composer.
     */
    public static ColorScheme colors(Composer composer) {
        return MaterialTheme.INSTANCE.getColorScheme(composer, 0);
    }

    public static Typography typography(Composer composer) {
        return MaterialTheme.INSTANCE.getTypography(composer, 0);
    }
}
