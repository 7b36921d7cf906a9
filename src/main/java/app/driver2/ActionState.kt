package app.driver2

import android.app.Activity
import app.firebase.FirebaseProvider
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.functions.FirebaseFunctionsException
import kotlinx.coroutines.tasks.await
import reporting.ErrorReporter
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

/**
 * The phone sign-in repository (logged as "AuthRepository"). The code goes out either through
 * Firebase phone auth ([OtpProvider.FIREBASE], signed in with the credential) or through the
 * `requestOtp` callable of the OTP gateway (OTPIQ, TWILIO), whose session the user signs in with by
 * `verifyOtp` and a custom token.
 */
class ActionState(private val otpProvider: OtpProvider = OtpProvider.OTPIQ) {
    val auth: FirebaseAuth get() = FirebaseProvider.auth

    fun provider(): OtpProvider = otpProvider

    /** Sends a failed call to the error reports. */
    fun logError(call: String, error: Exception) =
        ErrorReporter.report("$call: ${error.message}", error.stackTraceToString(), System.currentTimeMillis(), "AuthRepository")

    fun logFailure(call: String, error: Exception) = logError(call, error)

    fun mapCallableError(error: Exception): Exception = toAuthError(error)

    fun mapRequestError(error: Exception): Exception = unwrap(toAuthError(error))

    /**
     * Asks the gateway for a code for [phone]; its session id goes to [onCodeSent], a failure to
     * [onError]. An unregistered phone on sign-in is asked again as a sign-up.
     */
    fun startSignUp(phone: String, action: AuthAction, onCodeSent: (String) -> Unit, onError: OtpRequestCallback) {
        FirebaseProvider.functions.getHttpsCallable("requestOtp")
            .call(mapOf("phone" to phone, "flow" to action.wireValue, "provider" to otpProvider.name.lowercase()))
            .addOnSuccessListener { result ->
                val sessionId = (result.data as? Map<*, *>)?.get("otpSessionId") as? String
                if (sessionId.isNullOrBlank()) onError(DispatchException(AuthErrorCode.INVALID_OTP_RESPONSE, null)) else onCodeSent(sessionId)
            }
            .addOnFailureListener(OtpRequestFailureListener(this, action, phone, onCodeSent, onError))
    }

    /** Signs in with the [code] the user typed and the gateway's session [otpSessionId]. */
    suspend fun login(code: String, otpSessionId: String) {
        try {
            val result = FirebaseProvider.functions.getHttpsCallable("verifyOtp")
                .call(mapOf("otpSessionId" to otpSessionId, "code" to code.trim())).await()
            val token = (result.data as? Map<*, *>)?.get("token") as? String
                ?: throw DispatchException(AuthErrorCode.INVALID_OTP_RESPONSE, null)
            auth.signInWithCustomToken(token).await()
        } catch (e: Exception) {
            logError("verifyOtp", e)
            throw unwrap(toAuthError(e))
        }
    }

    /** Signs the user out. */
    suspend fun perform() = auth.signOut()

    companion object {
        /**
         * Sends the code by Firebase phone auth when that is the provider: the verification id goes
         * to [onCodeSent], a credential got without typing to [onCredential]; else by the gateway.
         */
        @JvmStatic
        fun sendOtp(
            repository: ActionState, activity: Activity, phone: String, onCodeSent: (String) -> Unit,
            onCredential: (Any?) -> Unit, onError: OtpRequestCallback, action: AuthAction,
        ) {
            if (repository.provider() != OtpProvider.FIREBASE) {
                repository.startSignUp(phone, action, onCodeSent, onError)
                return
            }
            val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onVerificationCompleted(credential: PhoneAuthCredential) { onCredential(credential) }
                override fun onVerificationFailed(e: FirebaseException) {
                    repository.logError("verifyPhoneNumber", e)
                    onError(unwrap(toAuthError(e)))
                }
                override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) { onCodeSent(verificationId) }
            }
            PhoneAuthProvider.verifyPhoneNumber(
                PhoneAuthOptions.newBuilder(repository.auth).setPhoneNumber(phone).setTimeout(60L, TimeUnit.SECONDS)
                    .setActivity(activity).setCallbacks(callbacks).build()
            )
        }

        /** Gives the error the user is shown: a [DispatchException] where its cause is known. */
        @JvmStatic
        fun toAuthError(exception: Exception): Exception {
            val error = unwrap(exception)
            val text = "${(error as? FirebaseAuthException)?.errorCode} ${(error as? FirebaseFunctionsException)?.details} ${error.message}".lowercase()
            val code = when {
                error is DispatchException -> return error
                "not registered" in text || "not_registered" in text -> AuthErrorCode.PHONE_NOT_REGISTERED
                "already registered" in text || "already_exists" in text -> AuthErrorCode.PHONE_ALREADY_REGISTERED
                "too many" in text || "too_many" in text || "resource_exhausted" in text -> AuthErrorCode.RATE_LIMITED
                "phone" in text -> AuthErrorCode.INVALID_PHONE_NUMBER
                "code" in text || "session" in text -> AuthErrorCode.INVALID_OTP_CODE
                (error as? FirebaseFunctionsException)?.code in setOf(FirebaseFunctionsException.Code.INTERNAL, FirebaseFunctionsException.Code.NOT_FOUND) -> AuthErrorCode.OTP_PROVIDER_UNAVAILABLE
                else -> return error
            }
            return DispatchException(code, error)
        }

        /** The error a task or future wrapped; a coded [DispatchException] in its causes wins. */
        @JvmStatic
        fun unwrap(error: Exception): Exception {
            var e: Throwable = error
            while ((e is ExecutionException || e is RuntimeExecutionException) && e.cause != null) e = e.cause!!
            return generateSequence(e) { it.cause }.filterIsInstance<DispatchException>().firstOrNull() ?: e as? Exception ?: error
        }
    }
}
