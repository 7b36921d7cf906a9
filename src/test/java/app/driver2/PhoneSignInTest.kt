/*
 * Robolectric tests run the phone sign-in flow against a local backend seeded from a temporary
 * JSON file with one auth user for the test phone, plus a users document that marks that uid as an
 * approved driver. Each test reads the code back from the last six characters of the latest
 * FirebaseAuth log message. It then submits that code, or a different one, through the app's
 * sign-in actions and checks the resulting auth user, error text and loading state. The seed file
 * is named by a system property before the reset and cleared after each test, so later tests get
 * the default seed.
 */
package app.driver2

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.driver3.SignInCoroutine
import app.driver3.SubmitAction2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import firebase.local.LocalBackend
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.io.File

/** Phone sign-in as the app runs it, on the stand-ins seeded with one registered, approved driver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneSignInTest {
    private val phone = "+9647700000001"

    @Before
    fun seed() {
        val seed = File.createTempFile("seed", ".json").apply {
            writeText("""{"auth": {"users": [{"uid": "d1", "phoneNumber": "$phone"}]}}""")
            deleteOnExit()
        }
        // The property must be set before reset so the reset loads this file.
        System.setProperty(LocalBackend.SEED_PROPERTY, seed.path)
        LocalBackend.reset()
        runBlocking { FirebaseFirestore.getInstance().document("users/d1").set(mapOf("phoneNumber" to phone, "role" to "driver", "approvalStatus" to "approved")).await() }
    }

    @After
    fun unseed() {
        System.clearProperty(LocalBackend.SEED_PROPERTY)
        LocalBackend.reset()
    }

    private fun loggedCode() = ShadowLog.getLogsForTag("FirebaseAuth").last().msg.takeLast(6)

    @Test
    fun codeFromThePhoneSignsTheDriverIn() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val repository = ActionState(OtpProvider.FIREBASE)
        var verificationId: String? = null
        // verificationId!! in the next call throws unless sendOtp has delivered the id by the time
        // it returns. The failure callback fails the test outright.
        ActionState.sendOtp(repository, activity, phone, { verificationId = it }, {}, { fail("code not sent: $it") }, AuthAction.SIGN_IN)
        val signedIn = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)
        SignInCoroutine(repository, PhoneAuthProvider.getCredential(verificationId!!, loggedCode()), activity, signedIn, mutableStateOf(true), mutableStateOf(false), {}, error)
        assertNull(error.value)
        assertTrue(signedIn.value)
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        assertEquals("d1", uid)
        assertEquals("approved", UserRepository().getUser(uid)!!.approvalStatus)
    }

    @Test
    fun wrongCodeIsRefused() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val repository = ActionState(OtpProvider.OTPIQ)
        val sessionId = mutableStateOf("")
        repository.startSignUp(phone, AuthAction.SIGN_IN, { sessionId.value = it }, { fail("code not sent: $it") })
        // Runs the callbacks posted to the main looper, so the session id and the logged code are
        // in place before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Picks whichever of two codes differs from the logged one: a logged 111111 gives 222222,
        // and any other gives 111111, so the submitted code is always wrong.
        val code = mutableStateOf(if (loggedCode() == "111111") "222222" else "111111")
        val error = mutableStateOf<String?>(null)
        val loading = mutableStateOf(false)
        runBlocking {
            SubmitAction2(activity, this, loading, mutableStateOf(false), code, error, sessionId, repository, mutableStateOf(false), { fail("a wrong code signed in") }).invoke()
        }
        assertEquals(AuthErrorType.INVALID_OTP_CODE.message, error.value)
        assertFalse(loading.value)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    /** J10: a refused code request reaches the phone entry as the user's error (OtpRequestFailureListener). */
    @Test
    fun refusedCodeRequestGivesThePhoneError() {
        var error: Any? = null
        // A blank phone must reach the failure callback; the success callback fails the test.
        ActionState(OtpProvider.OTPIQ).startSignUp(" ", AuthAction.SIGN_IN, { fail("code sent for a blank phone") }, { error = it })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AuthErrorCode.INVALID_PHONE_NUMBER, (error as DispatchException).code)
        // The failure must also leave an otp_request_failed entry under the OTP_PARITY log tag.
        assertTrue(ShadowLog.getLogsForTag("OTP_PARITY").any { "otp_request_failed" in it.msg })
    }
}
