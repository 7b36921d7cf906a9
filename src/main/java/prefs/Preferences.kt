package prefs

import android.content.Context

// The app's settings live in the "driver_prefs" file, which the screens also read directly.
private const val PREFS_FILE = "driver_prefs"

/** The language the driver chose ("ar", "en", "system", …), or [default] when none is saved. */
fun getSavedLanguage(context: Context, default: String): String =
    context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getString("driver.settings.language", default) ?: default

fun saveBoolean(context: Context, key: String, value: Boolean) {
    context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
}

fun saveStringPreference(context: Context, key: String, value: String) {
    context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply()
}
