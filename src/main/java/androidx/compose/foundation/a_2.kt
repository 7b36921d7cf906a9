package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Shrunk BackgroundKt: background(brush) and background(color, shape). */
object a_2 {
    @JvmStatic fun a(m: Modifier, brush: Brush): Modifier = m.background(brush)

    @JvmStatic fun b(m: Modifier, color: Long, shape: Shape?): Modifier =
        m.background(Color(color.toULong()), shape ?: RectangleShape)

    /** The same, for Kotlin callers that hold the colour unpacked. */
    @JvmStatic fun b(m: Modifier, color: Color, shape: Shape?): Modifier = m.background(color, shape ?: RectangleShape)
}
