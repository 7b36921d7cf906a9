/*
 * Forwards Java Icon calls to M3.icon with the tint as a packed colour; when the tint's defaults
 * bit is set, the tint comes from LocalContentColor instead.
 */
package j0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Shrunk material3 IconKt: Icon(imageVector, contentDescription, modifier, tint). */
public final class u0_2 {
    private u0_2() {}

    public static void b(ImageVector icon, String description, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        M3.icon(icon, description, modifier, tint, composer, changed, defaults);
    }
}
