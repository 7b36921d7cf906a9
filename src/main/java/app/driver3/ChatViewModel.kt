package app.driver3

import androidx.lifecycle.ViewModel
import app.driver2.CloudFunctionCaller

/**
 * The email check of the driver's account (the email verification screen): checks the code the
 * driver typed and sends a new one, through the backend's callables (GUESS: `verifyEmailCode` and
 * `resendVerificationEmail`, named after the calls; the tree does not name them).
 */
class ChatViewModel : ViewModel() {
    /** How one call went: [ok], else the backend's [message] to show (null shows none). */
    data class EmailResult(val ok: Boolean, val message: String? = null)

    /** Checks [code] for the session's email. */
    suspend fun verifyEmailCode(session: SessionState, code: String): EmailResult =
        call("verifyEmailCode", mapOf("uid" to session.uid, "email" to session.email, "code" to code.trim()))

    /** Sends a new code to the session's email. */
    suspend fun resendVerificationEmail(session: SessionState): EmailResult =
        call("resendVerificationEmail", mapOf("uid" to session.uid, "email" to session.email))

    // A call that fails, or answers ok/success false, is not ok; its message goes to the screen.
    private suspend fun call(name: String, payload: Map<String, Any?>): EmailResult = try {
        val answer = CloudFunctionCaller.callFunction(name, payload)
        val ok = (answer["ok"] ?: answer["success"]) as? Boolean ?: true
        EmailResult(ok, answer["message"] as? String)
    } catch (e: Exception) {
        EmailResult(false, e.localizedMessage)
    }
}
