package app.driver3

import androidx.compose.runtime.MutableState

/**
 * The language and theme choices the app follows at run time: the same states the root content reads
 * (LocaleTags.arabicLocale is the language tag, "ar" until chosen; LocaleTags.systemLocale the theme,
 * "system", "dark" or "light").
 */
object AppLocalePreferences {
    val language: MutableState<String> get() = LocaleTags.arabicLocale
    val theme: MutableState<String> get() = LocaleTags.systemLocale
}
