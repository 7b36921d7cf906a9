package util

import android.net.Uri
import java.util.Locale

/**
 * The value of the first of [names] that [uri]'s query holds with a non-blank value; parameter names
 * are compared without case. Null when none has one.
 */
fun findQueryParameter(uri: Uri, names: List<String>): String? {
    if (uri.isOpaque) return null
    val present = uri.queryParameterNames
    for (name in names) {
        val key = present.firstOrNull { it.lowercase(Locale.ROOT) == name.lowercase(Locale.ROOT) } ?: continue
        val value = uri.getQueryParameter(key)
        if (!value.isNullOrBlank()) return value
    }
    return null
}
