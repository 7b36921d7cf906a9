package app.driver2

import android.content.Context

/** The app's strings looked up by resource name, for code that runs without a context at hand. */
object AppLocalizer {
    /** The string named [key] in the device language; [fallback] when the app has none by that name. */
    fun string(key: String, fallback: String): String {
        val app = runCatching {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
        }.getOrNull() ?: return fallback
        val id = app.resources.getIdentifier(key, "string", app.packageName)
        return if (id != 0) app.getString(id) else fallback
    }
}
