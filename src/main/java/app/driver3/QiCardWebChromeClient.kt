package app.driver3

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The card checkout page's chrome client. A page that asks for a new window (the bank's
 * verification step) gets a window whose first address opens in the checkout view itself, so the
 * checkout's own client still sees every navigation, its callback address included.
 */
class QiCardWebChromeClient : WebChromeClient() {
    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val transport = resultMsg.obj as? WebView.WebViewTransport ?: return false
        val window = WebView(view.context)
        window.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(popup: WebView, request: WebResourceRequest): Boolean {
                view.loadUrl(request.url.toString())
                popup.destroy()
                return true
            }
        }
        transport.webView = window
        resultMsg.sendToTarget()
        return true
    }
}
