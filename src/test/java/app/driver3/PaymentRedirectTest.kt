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

/** J67: the ZainCash checkout page hands the gateway's return to the app, as its WebView client sees it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentRedirectTest {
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
        val client = PaymentWebViewClient({ paid, token, tx -> outcomes += Triple(paid, token, tx) }, { _, _ -> }, view, context)
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://pg.zaincash.iq/transaction/pay?id=1")))
        assertTrue(client.shouldOverrideUrlLoading(view, request("rideapp://zaincash-callback?Status=success&token=t1&transactionId=x9")))
        assertTrue(client.shouldOverrideUrlLoading(view, request("rideapp://zaincash-cancel")))
        assertEquals(listOf(Triple(true, "t1", "x9"), Triple(false, null, null)), outcomes)
    }
}
