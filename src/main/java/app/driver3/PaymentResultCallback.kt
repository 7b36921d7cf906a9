package app.driver3

import android.net.Uri
import android.webkit.ValueCallback
import org.json.JSONArray

/**
 * Receives the text of a loaded gateway page (as the JSON string evaluateJavascript returns) and hands the plain
 * text with the page's address to onResult; a page without text is ignored.
 */
internal class PaymentResultCallback(
    private val onResult: (String, Uri) -> Unit,
    private val uri: Uri,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        val text = value?.let { runCatching { JSONArray("[$it]").optString(0) }.getOrNull() ?: it }?.trim()
        if (!text.isNullOrEmpty() && text != "null") onResult(text, uri)
    }
}
