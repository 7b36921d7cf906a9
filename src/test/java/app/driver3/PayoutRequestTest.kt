/*
 * Runs the wallet's payout request action against the local backend and checks what it writes to
 * payout_requests and to the form's error and loading states. Before each test the backend is
 * reset, Firebase is initialised if no app exists yet, and the signed-in user's walletBalance is
 * merged to 20000. The request helper builds the action with fixed message strings, so a test can
 * tell which message the action chose by comparing error.value with one of them.
 */
package app.driver3

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.driver2.CloudFunctionCaller
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import firebase.local.LocalBackend
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J64: a payout request as the wallet's withdraw form sends it, on the seeded stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayoutRequestTest {
    private val db get() = FirebaseFirestore.getInstance()
    /**
     * These are shared across the action and the assertions. loading starts as true, so the false
     * checked later shows that the action cleared it.
     */
    private val error = mutableStateOf<String?>(null)
    private val loading = mutableStateOf(true)

    @Before
    fun seed() = runBlocking {
        LocalBackend.reset()
        // Calling FirebaseApp.initializeApp twice for the default app throws, so it runs only when
        // no app is registered yet.
        if (FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).isEmpty()) {
            FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        }
        // The !! throws if the backend has no signed-in user after reset.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        db.document("users/$uid").set(mapOf("walletBalance" to 20000.0), SetOptions.merge()).await()
        // Returning Unit keeps seed a void method, as JUnit requires for @Before; otherwise it
        // would return the value of await().
        Unit
    }

    private fun request(account: String) = runBlocking {
        // The first four strings are passed as message texts, and the second test sees "method"
        // come back in error. The amount is "6000", the shown balance is "20,000", and the method
        // is fixed to zaincash, with the account coming from the caller.
        PayoutRequestLambda("invalid", "minimum", "maximum", "method", CloudFunctionCaller, { _, _, _ -> }, "default",
            error, mutableStateOf("6000"), loading, mutableStateOf("20,000"), mutableStateOf(account), mutableStateOf("zaincash")).run()
    }

    @Test
    fun zainCashNumberGoesOutInItsInternationalForm() {
        request("0780 123 4567")
        val sent = runBlocking { db.collection("payout_requests").get().await().documents }.single()
        // A local number with spaces and a leading 0 is stored as 964 followed by the digits after
        // the 0. For example, "0780 123 4567" becomes 9647801234567.
        assertEquals("9647801234567", sent.getString("account"))
        // The gateway stand-in leaves the request unpaid, and the form shows its answer.
        assertEquals("The payout gateway did not pay this request", error.value)
        assertFalse(loading.value)
    }

    @Test
    fun aNumberThatIsNotAnIraqiMobileIsRefusedBeforeSending() {
        // Five digits are not accepted as a mobile number, so the action sets the "method" text
        // and no document is written.
        request("12345")
        assertEquals("method", error.value)
        assertTrue(runBlocking { db.collection("payout_requests").get().await().isEmpty })
    }
}
