package G0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver

/** Shrunk holder of ui-graphics top-level functions, on packed colour values (Long). */
object I_2 {
    @JvmField val a: Shape = RectangleShape

    /** Color(argb): the packed value of an ARGB colour. */
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic fun k(color: Long, background: Long): Long =
        Color(color.toULong()).compositeOver(Color(background.toULong())).value.toLong()
}
