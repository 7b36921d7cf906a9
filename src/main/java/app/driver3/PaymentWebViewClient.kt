package app.driver3

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.driver.ui.handlePaymentRedirect

/**
 * WebViewClient that routes payment page navigation to the redirect handler
 * and, on payment gateway pages, evaluates JavaScript to read the page body
 * after load.
 */
internal class PaymentWebViewClient(
    private val onFinish: (Boolean, String?, String?) -> Unit,
    private val onSuccess: (String, Uri) -> Unit,
    view: WebView,
    private val context: Context
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request or URL is not overridden, so the WebView loads it itself.
        return request?.url?.let { uri ->
            handlePaymentRedirect(onFinish, onSuccess, context, uri)
        } ?: false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        url ?: return
        val uri = Uri.parse(url)
        // Redirect handling also runs on every finished page, not only on intercepted navigations.
        handlePaymentRedirect(onFinish, onSuccess, context, uri)

        // After page finishes loading, evaluate JavaScript to read page body
        val lowerUrl = url.lowercase()
        // The body is read only on gateway hosts or result paths; matching ignores case because
        // the URL is lowercased.
        if (lowerUrl.contains("pg-uat.zaincash.iq") ||
            lowerUrl.contains("pg.zaincash.iq") ||
            lowerUrl.contains("/transaction/pay") ||
            lowerUrl.contains("/success") ||
            lowerUrl.contains("/failure")
        ) {
            view?.evaluateJavascript(
                "document.body ? document.body.innerText : ''",
                PaymentResultCallback(onSuccess, uri)
            )
        }
    }
}
