/*
 * Shows the progress indicator from Java by passing every argument, unchanged and in the same
 * order, to j0.M3.progress.
 */
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Invented name of material3's indeterminate CircularProgressIndicator, handed on to j0.M3.progress. */
public final class DividerComponent {
    private DividerComponent() {}

    /**
     * color and trackColor are packed Color longs, strokeCap is a StrokeCap value, and changed and
     * defaults are Compose compiler bitmasks.
     */
    public static void render(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            Composer composer, int changed, int defaults) {
        j0.M3.progress(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
    }
}
