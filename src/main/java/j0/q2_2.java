/*
 * Sends Java calls for a plain, non-clickable Surface to M3.surface, with colours as packed longs
 * and elevations as dp floats alongside the Composer and masks.
 */
package j0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;

/** Shrunk material3 SurfaceKt: the non-clickable Surface. */
public final class q2_2 {
    private q2_2() {}

    public static void a(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, BorderStroke border, Function2 content, Composer composer, int changed,
            int defaults) {
        // With contentColor's defaults bit set, it follows contentColorFor of the colour in use.
        M3.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer,
                changed, defaults);
    }
}
