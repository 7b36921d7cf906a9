/*
 * Maps a stored language tag to an AppLocale, using the device locale for "system", and hands it
 * to LocaleManager.
 */
package app.driver.service

import app.driver.locale.AppLocale
import app.driver.locale.LocaleManager

class ApplyLanguageSetting(private val theme: String) {
    suspend fun run() {
        val locale = if (theme == "system") AppLocale.SYSTEM else AppLocale.fromTag(theme)
        LocaleManager.apply(locale)
    }
}
