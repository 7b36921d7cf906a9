/*
 * Draws a material surface from Java by passing every argument, unchanged and in order, to
 * j0.q2_2.a.
 */
package material;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;

/** Invented name of material3 Surface, handed on to j0.q2_2. */
public final class MaterialCard {
    private MaterialCard() {}

    /**
     * color and contentColor are packed Color longs, and the two elevations are Dp values in
     * floats. content is the composable body lambda, taking the composer and its change flags.
     * changed and defaults are the Compose compiler's change and default-argument bitmasks.
     */
    public static void render(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, BorderStroke border, Function2 content, Composer composer, int changed,
            int defaults) {
        j0.q2_2.a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer,
                changed, defaults);
    }
}
