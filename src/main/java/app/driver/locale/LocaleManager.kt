package app.driver.locale

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/** Applies the app's language through AppCompat's per-app locales; an unchanged language is left alone, so no activity is recreated. */
object LocaleManager {
    fun apply(locale: AppLocale) {
        val locales = if (locale.tag.isEmpty()) LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.forLanguageTags(locale.tag)
        if (AppCompatDelegate.getApplicationLocales().toLanguageTags() != locales.toLanguageTags()) {
            AppCompatDelegate.setApplicationLocales(locales)
        }
    }
}
