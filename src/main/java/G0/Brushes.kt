@file:JvmName("Brushes")

package G0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TileMode

/** Shrunk graphics types: SolidColor, the linear gradient brush, GraphicsLayerScope. */
typealias O_2 = SolidColor
typealias A_2 = Brush
typealias J_2 = GraphicsLayerScope

/** SolidColor from a packed colour value. */
fun O_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))

/** LinearGradient(colors, stops, start, end, tileMode) with packed offsets (x in the high 32 bits). */
fun A_2(colors: List<Color>, stops: List<Float>?, start: Long, end: Long, tileMode: Int): Brush {
    val from = Offset(Float.fromBits((start ushr 32).toInt()), Float.fromBits(start.toInt()))
    val to = Offset(Float.fromBits((end ushr 32).toInt()), Float.fromBits(end.toInt()))
    return if (stops == null) Brush.linearGradient(colors, from, to, tileModeOf(tileMode))
    else Brush.linearGradient(*stops.zip(colors).toTypedArray(), start = from, end = to, tileMode = tileModeOf(tileMode))
}

private fun tileModeOf(value: Int): TileMode =
    listOf(TileMode.Clamp, TileMode.Repeated, TileMode.Mirror, TileMode.Decal).getOrElse(value) { TileMode.Clamp }
