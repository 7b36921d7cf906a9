/*
 * Watches WebView navigations for a QiCard payment callback and reports its order id and
 * normalized status once. Until a URL looks like a callback, loading goes ahead normally. The
 * first match is consumed and reported through onResult, and every later navigation is blocked.
 */
package app.driver3

import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import util.findQueryParameter
import java.util.Locale

class QiCardWebViewClient(
    private val onResult: (orderId: String?, status: String?) -> Unit,
) : WebViewClient() {
    // Set once the first callback URL has been reported; later navigations are swallowed
    private var handled = false

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false
        val lower = uri.toString().lowercase(Locale.ROOT)
        // Once a result has been reported, returning true cancels every further load, so onResult
        // fires at most once per client.
        if (handled) return true
        val looksLikeCallback =
            lower.contains("qicard-callback") ||
            lower.contains("qicard-fail") ||
            lower.contains("qicard-cancel") ||
            (lower.contains("paymentid=") && lower.contains("status=")) ||
            uri.scheme.equals("exampleapp", ignoreCase = true)
        // Returning false leaves the WebView to load the URL itself.
        if (!looksLikeCallback) return false

        handled = true
        val qiOrderId = findQueryParameter(uri, listOf("orderid", "order_id", "qiorderid", "paymentid", "id"))
        // Parameters are read from the original Uri, not the lowercased copy. For example,
        // status=APPROVED is trimmed, lowercased to approved and mapped to success, while an
        // unlisted value such as pending passes through as pending.
        val rawStatus =
            findQueryParameter(uri, listOf("status", "orderstatus", "result", "paymentstatus", "state", "success"))
        // A missing or blank status falls back to what the callback URL itself says
        val status = rawStatus?.trim()?.lowercase(Locale.ROOT)
            ?.takeIf { it.isNotBlank() }
            ?.let { s ->
                when (s) {
                    "paid", "success", "completed", "approved", "authorised", "authorized",
                    "captured", "deposited", "1", "true", "ok", "done" -> "success"
                    "canceled", "cancelled", "cancel", "user_canceled", "user_cancelled",
                    "aborted", "voided" -> "cancelled"
                    "failed", "failure", "declined", "rejected", "error", "invalid",
                    "expired", "0", "false" -> "failed"
                    else -> s
                }
            }
            ?: when {
                // This is checked before qicard-fail, so a URL containing both names reports
                // cancelled.
                lower.contains("qicard-cancel") -> "cancelled"
                lower.contains("qicard-fail") -> "failed"
                else -> null
            }
        onResult(qiOrderId, status)
        return true
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        Log.w("QiCard3DS", "load error: ${error?.errorCode} ${error?.description} url=${request?.url}")
        super.onReceivedError(view, request, error)
    }
}
