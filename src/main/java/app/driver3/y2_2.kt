package app.driver3

import androidx.compose.ui.text.font.FontFamily

/**
 * The app's font families for the amount and currency texts. The app ships no font files (see the
 * README), so both are the platform default family.
 */
object y2_2 {
    /** Family of an amount's figures. */
    @JvmField
    val o: FontFamily = FontFamily.Default

    /** Family of the currency sign beside an amount. */
    @JvmField
    val p: FontFamily = FontFamily.Default
}
