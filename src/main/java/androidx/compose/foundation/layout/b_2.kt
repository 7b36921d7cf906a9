package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shrunk PaddingKt (with offset), in dp, Int or Float as the call sites pass either; a mask bit set means that
 * argument takes its default, 0.
 */
object b_2 {
    private fun dp(value: Number, mask: Int = 0, bit: Int = 0): Dp = if (mask and bit != 0) 0.dp else value.toFloat().dp

    @JvmStatic fun i(m: Modifier, x: Number, y: Number, mask: Int): Modifier = m.offset(dp(x, mask, 1), dp(y, mask, 2))

    @JvmStatic fun j(m: Modifier, values: PaddingValues): Modifier = m.padding(values)

    @JvmStatic fun k(m: Modifier, all: Number): Modifier = m.padding(dp(all))

    @JvmStatic fun l(m: Modifier, horizontal: Number, vertical: Number): Modifier = m.padding(dp(horizontal), dp(vertical))

    @JvmStatic fun m(m: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        m.padding(dp(horizontal, mask, 1), dp(vertical, mask, 2))

    @JvmStatic fun o(m: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        m.padding(dp(start, mask, 1), dp(top, mask, 2), dp(end, mask, 4), dp(bottom, mask, 8))
}
