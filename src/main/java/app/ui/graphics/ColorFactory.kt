package app.ui.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Invented holder: a theme colour as the ARGB int the map style takes. */
object ColorFactory {
    @JvmStatic fun fromTheme(color: Color): Int = color.toArgb()
}
