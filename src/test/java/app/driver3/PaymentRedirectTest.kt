/*
 * Checks the two checkout WebView clients by handing them hand-built requests and reading both
 * what shouldOverrideUrlLoading returns and which outcome callbacks fire. Each test feeds one
 * client a fixed sequence of URLs: first an https gateway page, which must stay in the WebView
 * (false), then app-scheme return links, which the client must take over (true). The recorded
 * outcomes are compared at the end, so the values, the number of callbacks and their order are all
 * checked.
 */
package app.driver3

import android.app.Application
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J67/J68: the checkout pages hand the gateway's return to the app, as their WebView clients see it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentRedirectTest {
    /**
     * Only the URL differs between calls. Every request is a main-frame GET redirect with no
     * gesture and no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun theGatewaysReturnEndsTheCheckoutWithItsOutcome() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val outcomes = mutableListOf<Triple<Boolean, String?, String?>>()
        val view = WebView(context)
        // The first lambda records each outcome as (paid, token, transaction id). The second
        // callback is ignored in this test.
        val client = PaymentWebViewClient({ paid, token, tx -> outcomes += Triple(paid, token, tx) }, { _, _ -> }, view, context)
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://pg.zaincash.iq/transaction/pay?id=1")))
        // The success link carries Status, token and transactionId in its query, and the expected
        // Triple(true, "t1", "x9") shows that the client reads them from there.
        assertTrue(client.shouldOverrideUrlLoading(view, request("rideapp://zaincash-callback?Status=success&token=t1&transactionId=x9")))
        // The cancel link has no query, so it is expected to be reported as unpaid with a null
        // token and a null transaction id.
        assertTrue(client.shouldOverrideUrlLoading(view, request("rideapp://zaincash-cancel")))
        assertEquals(listOf(Triple(true, "t1", "x9"), Triple(false, null, null)), outcomes)
    }

    /** J68: the QiCard 3-DS page's return gives the order and its outcome once; later loads stay in the app. */
    @Test
    fun qiCardReturnReportsTheOrderAndOutcomeOnce() {
        val view = WebView(ApplicationProvider.getApplicationContext<Application>())
        val outcomes = mutableListOf<Pair<String?, String?>>()
        // This client reports a (order, status) pair for each outcome it forwards.
        val client = QiCardWebViewClient { order, status -> outcomes += order to status }
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://gateway.example/acs?session=1")))
        assertTrue(client.shouldOverrideUrlLoading(view, request("rideapp://qicard-callback?orderId=o7&status=APPROVED")))
        // The cancel after the callback is still intercepted but adds nothing, so the list keeps a
        // single entry. The raw status APPROVED arrives as "success".
        assertTrue(client.shouldOverrideUrlLoading(view, request("rideapp://qicard-cancel?orderId=o7")))
        assertEquals(listOf<Pair<String?, String?>>("o7" to "success"), outcomes)
    }
}
