package graphics

import androidx.compose.ui.graphics.Color

/** Invented name of ColorKt's Color(...) factories and Color.copy(alpha), on packed colour values (Long). */
object ColorFactory {
    @JvmStatic fun fromInt(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic fun fromLong(argb: Long): Long = G0.I_2.d(argb)

    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = G0.r_2.c(alpha, color)
}
