package graphics

import androidx.compose.ui.graphics.Color

/** Invented name of the Color value class's statics, on packed colour values (Long); `Color2(value)` boxes. */
object Color2 {
    /** The default icon fill, black. */
    @JvmField val defaultColor: Long = Color.Black.value.toLong()

    /** Color's stability flag ($stable). */
    @JvmField val stable: Int = 0

    @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b

    @JvmStatic fun format(color: Long): String = Color(color.toULong()).toString()

    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = G0.r_2.c(alpha, color)

    operator fun invoke(color: Long): Color = Color(color.toULong())

    /** The same two, for Kotlin callers that hold the colour unpacked. */
    fun withAlpha(alpha: Float, color: Color): Long = color.copy(alpha = alpha).value.toLong()

    operator fun invoke(color: Color): Color = color
}
