/*
 * Draws a vector icon from Java by passing every argument, unchanged and in order, to j0.M3.icon.
 */
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Invented name of material3 Icon, handed on to j0.M3.icon. */
public final class MaterialCard2 {
    private MaterialCard2() {}

    /**
     * tint is a packed Color long, and changed and defaults are Compose compiler bitmasks.
     */
    public static void render(ImageVector icon, String description, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        j0.M3.icon(icon, description, modifier, tint, composer, changed, defaults);
    }
}
