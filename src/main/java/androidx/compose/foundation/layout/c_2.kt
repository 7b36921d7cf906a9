package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shrunk SizeKt, in dp (Int or Float, as the call sites pass either). The field c is fillMaxWidth() on the empty modifier. */
object c_2 {
    @JvmField val c: Modifier = Modifier.fillMaxWidth()

    /** fillMaxHeight() on the empty modifier. */
    @JvmField val b: Modifier = Modifier.fillMaxHeight()

    @JvmStatic fun c(m: Modifier, fraction: Float): Modifier = m.fillMaxWidth(fraction)

    @JvmStatic fun e(m: Modifier, height: Number): Modifier = m.height(height.toFloat().dp)

    @JvmStatic fun k(m: Modifier, size: Number): Modifier = m.size(size.toFloat().dp)

    @JvmStatic fun o(m: Modifier, width: Number): Modifier = m.width(width.toFloat().dp)

    @JvmStatic fun p(m: Modifier, maxWidth: Number): Modifier = m.widthIn(max = maxWidth.toFloat().dp)
}
