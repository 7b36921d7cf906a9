package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shrunk SizeKt, in dp. The field c is fillMaxWidth() on the empty modifier. */
object c_2 {
    @JvmField val c: Modifier = Modifier.fillMaxWidth()

    @JvmStatic fun c(m: Modifier, fraction: Float): Modifier = m.fillMaxWidth(fraction)

    @JvmStatic fun e(m: Modifier, height: Float): Modifier = m.height(height.dp)

    @JvmStatic fun k(m: Modifier, size: Float): Modifier = m.size(size.dp)

    @JvmStatic fun o(m: Modifier, width: Float): Modifier = m.width(width.dp)

    @JvmStatic fun p(m: Modifier, maxWidth: Float): Modifier = m.widthIn(max = maxWidth.dp)
}
