package app.driver3

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * The app's theme mode ("system", "light" or "dark"): the state the theme reads (LocaleTags
 * carries it for the running app) and its stored preference.
 */
object ThemeModeHolder {
    val mode: MutableState<String> get() = LocaleTags.systemLocale

    /** Keeps [mode] for later runs and applies it now. */
    fun setMode(context: Context, mode: String) {
        context.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE).edit().putString("driver.settings.theme", mode).apply()
        LocaleTags.systemLocale.value = mode
    }
}
