package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor

/** Invented names: RectangleShape, Color's statics on packed colours, SolidColor from a packed colour. */
object BasicShapes {
    @JvmField val rectangle: Shape = RectangleShape
}

object Color2 {
    @JvmField val black: Long = Color.Black.value.toLong()

    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = G0.r_2.c(alpha, color)
}

typealias SolidBrush = SolidColor

fun SolidBrush(color: Long): SolidColor = SolidColor(Color(color.toULong()))
