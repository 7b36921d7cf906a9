package G0

import androidx.compose.ui.graphics.Color

/**
 * Shrunk holder of the Color value class's statics, on packed colour values (Long): the constants the code
 * reads, copy(alpha), equals, toString, and boxing (`G0.r_2(value)` gives the Color).
 */
object r_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val c: Long = Color.White.value.toLong()
    @JvmField val f: Long = Color.Transparent.value.toLong()
    @JvmField val g: Long = Color.Unspecified.value.toLong()

    /** Color's stability flag ($stable). */
    @JvmField val h: Int = 0

    @JvmStatic fun c(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic fun d(a: Long, b: Long): Boolean = a == b

    @JvmStatic fun j(color: Long): String = Color(color.toULong()).toString()

    operator fun invoke(color: Long): Color = Color(color.toULong())
}
