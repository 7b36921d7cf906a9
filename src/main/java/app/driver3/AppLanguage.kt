package app.driver3

import androidx.compose.runtime.MutableState

/** The app's language code (ar, en, ckb, kmr or system): the language state the settings write. */
object AppLanguage {
    val code: MutableState<String> get() = LocaleTags.arabicLocale
}
