package app.driver3

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.MutableState
import androidx.core.os.LocaleListCompat

/**
 * A settings sheet's pick: kind 1 the navigation app, 2 the theme, any other the language. The
 * choice is shown, saved in `driver_prefs`, applied, and the sheet's open flag is cleared.
 */
class SettingsChangeHandler(
    private val context: Context,
    private val selected: MutableState<String>,
    private val sheetOpen: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val choice = value as String
        selected.value = choice
        // The navigation app's key is not named anywhere else; it sits beside the theme and language keys.
        val key = when (kind) {
            1 -> "driver.settings.navigationApp"
            2 -> "driver.settings.theme"
            else -> "driver.settings.language"
        }
        context.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE).edit().putString(key, choice).apply()
        when (kind) {
            1 -> Unit
            2 -> LocaleTags.systemLocale.value = choice
            else -> {
                LocaleTags.arabicLocale.value = choice
                AppCompatDelegate.setApplicationLocales(
                    if (choice == "system") LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.forLanguageTags(choice),
                )
            }
        }
        sheetOpen.value = false
    }
}
