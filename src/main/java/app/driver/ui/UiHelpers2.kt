package app.driver.ui

import android.content.Context
import androidx.compose.ui.unit.Density

object UiHelpers2 {
    /** The screen density and font scale of [context]. */
    fun buildDensity(context: Context): Density = Density(context)
}
