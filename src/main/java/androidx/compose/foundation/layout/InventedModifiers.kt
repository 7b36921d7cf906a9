/*
 * Wraps Compose size and padding modifiers for Java callers, taking plain floats that each method
 * turns into dp before chaining onto the given modifier.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Invented names of SizeKt and PaddingKt functions, in dp. */
object SizeModifiers {
    /**
     * The fraction is not turned into dp: 0.5f fills half the available width.
     */
    @JvmStatic fun fillMaxWidth(m: Modifier, fraction: Float): Modifier = m.fillMaxWidth(fraction)

    @JvmStatic fun height(m: Modifier, height: Float): Modifier = m.height(height.dp)

    @JvmStatic fun size(m: Modifier, size: Float): Modifier = m.size(size.dp)

    @JvmStatic fun width(m: Modifier, width: Float): Modifier = m.width(width.dp)
}

object PaddingModifiers {
    @JvmStatic fun padding(m: Modifier, all: Float): Modifier = m.padding(all.dp)

    /**
     * Horizontal pads left and right, and vertical pads top and bottom, so padding(m, 8f, 4f) adds
     * 8 dp at each side and 4 dp above and below.
     */
    @JvmStatic fun padding(m: Modifier, horizontal: Float, vertical: Float): Modifier = m.padding(horizontal.dp, vertical.dp)

    @JvmStatic fun paddingSymmetric(m: Modifier, horizontal: Float, vertical: Float): Modifier =
        m.padding(horizontal.dp, vertical.dp)
}
