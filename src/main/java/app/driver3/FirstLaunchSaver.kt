package app.driver3

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.MutableState
import androidx.core.os.LocaleListCompat
import app.ui.common.AppUiUtils

/**
 * Completes first-launch setup by persisting the four choices and applying them at runtime, then
 * setting doneState to true.
 */
private class FirstLaunchSaver(private val context: Context, private val doneState: MutableState<Boolean?>) : (String, String, String, String) -> Unit {
    override fun invoke(countryIso: String, countryDialCode: String, language: String, theme: String) {
        AppUiUtils.saveStringPreference(context, "driver.settings.countryIso", countryIso)
        AppUiUtils.saveStringPreference(context, "driver.auth.countryDialCode", countryDialCode)
        AppUiUtils.saveStringPreference(context, "driver.settings.language", language)
        AppUiUtils.saveStringPreference(context, "driver.settings.theme", theme)
        // The completed flag is written only after all four settings have been saved.
        AppUiUtils.saveBooleanPreference(context, "driver.firstLaunchSetup.completed", true)
        AppLocalePreferences.language.value = language
        AppLocalePreferences.theme.value = theme
        // "system" maps to an empty locale list so AppCompat follows the device locale. Any other
        // value is parsed as a language tag.
        AppCompatDelegate.setApplicationLocales(if (language == "system") LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.forLanguageTags(language))
        doneState.value = true
    }
}
