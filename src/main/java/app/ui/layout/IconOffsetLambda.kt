package app.ui.layout

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

/**
 * A bottom-bar icon's vertical offset, read at placement (kind 9): the animated lift in [lift],
 * in dp ([Dp] or a plain number), turned into pixels with [density].
 */
class IconOffsetLambda(
    @Suppress("unused") private val kind: Int,
    private val density: Density,
    private val lift: State<*>,
) : (Density) -> IntOffset {
    override fun invoke(scope: Density): IntOffset {
        val dp = when (val value = lift.value) {
            is Dp -> value.value
            is Number -> value.toFloat()
            else -> 0f
        }
        return IntOffset(0, with(density) { Dp(dp).roundToPx() })
    }
}
