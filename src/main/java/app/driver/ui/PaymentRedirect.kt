package app.driver.ui

import android.content.Context
import android.net.Uri

/** The first non-blank query value under any of the names, the names compared without regard to case. */
private fun queryValue(uri: Uri, names: Set<String>): String? = runCatching {
    uri.queryParameterNames.firstNotNullOfOrNull { key ->
        if (key.lowercase() in names) uri.getQueryParameter(key)?.takeIf { it.isNotBlank() } else null
    }
}.getOrNull()

private val successStatuses = setOf("success", "successful", "succeeded", "completed", "paid", "ok", "true", "1")

/**
 * Handles the gateway's return to the app inside the checkout page: rideapp://zaincash-callback reports the
 * payment's outcome (paid or not, its token and transaction id) to onFinish, rideapp://zaincash-cancel reports it
 * cancelled. Both are kept from loading in the page (true); any other address loads as usual (false). The
 * page's own text reaches onSuccess through the page-text callback, not here, so onSuccess and context go unused.
 */
fun handlePaymentRedirect(
    onFinish: (Boolean, String?, String?) -> Unit,
    onSuccess: (String, Uri) -> Unit,
    context: Context,
    uri: Uri,
): Boolean {
    if (!uri.scheme.equals("rideapp", ignoreCase = true)) return false
    return when (uri.host?.lowercase()) {
        "zaincash-callback" -> {
            val status = queryValue(uri, setOf("status", "result", "paymentstatus", "state", "success", "flow"))
            val token = queryValue(uri, setOf("token", "jwt", "paymenttoken", "callbacktoken"))
            val transactionId = queryValue(uri, setOf("transactionid", "transaction_id", "id", "paymentid"))
            onFinish(status?.lowercase() in successStatuses, token, transactionId)
            true
        }
        "zaincash-cancel" -> {
            onFinish(false, null, null)
            true
        }
        else -> false
    }
}
