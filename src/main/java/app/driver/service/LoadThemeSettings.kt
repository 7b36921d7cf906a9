/*
 * Reads the saved theme into LocaleTags.systemLocale and the language into LocaleTags.arabicLocale
 * from the private driver_prefs preferences, defaulting to "system" and "ar".
 */
package app.driver.service

import android.content.Context
import app.driver3.LocaleTags

class LoadThemeSettings(private val context: Context) {
    suspend fun run() {
        val prefs = context.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE)
        LocaleTags.systemLocale.value = prefs.getString("driver.settings.theme", "system") ?: "system"
        LocaleTags.arabicLocale.value = prefs.getString("driver.settings.language", "ar") ?: "ar"
    }
}
