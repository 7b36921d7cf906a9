package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shrunk PaddingKt (with offset), in dp; a mask bit set means that argument takes its default, 0. */
object b_2 {
    @JvmStatic fun i(m: Modifier, x: Float, y: Float, mask: Int): Modifier =
        m.offset(if (mask and 1 != 0) 0.dp else x.dp, if (mask and 2 != 0) 0.dp else y.dp)

    @JvmStatic fun j(m: Modifier, values: PaddingValues): Modifier = m.padding(values)

    @JvmStatic fun k(m: Modifier, all: Float): Modifier = m.padding(all.dp)

    @JvmStatic fun l(m: Modifier, horizontal: Float, vertical: Float): Modifier = m.padding(horizontal.dp, vertical.dp)

    @JvmStatic fun m(m: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        m.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

    @JvmStatic fun o(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        m.padding(if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
            if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp)
}
