package app.driver2

import android.util.Log
import app.firebase.FirebaseProvider
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.FirebaseFunctionsException
import java.util.concurrent.ExecutionException

/**
 * The driver's phone sign-in: its Firebase Auth client, the OTP provider in use, and the backend's
 * errors as the coded auth errors the screens explain.
 */
class ActionState {
    val auth: FirebaseAuth get() = FirebaseProvider.auth()

    fun provider(): OtpProvider = OtpProvider.OTPIQ

    fun logError(operation: String, error: Throwable) = Log.e("AuthRepository", "$operation failed", error)

    fun logFailure(operation: String, error: Throwable) = logError(operation, error)

    fun mapRequestError(error: Exception): Throwable = unwrap(toAuthError(error))

    fun mapCallableError(error: Exception): Throwable = unwrap(toAuthError(error))

    companion object {
        /** The backend's error as the coded error the screens explain; other errors stay as they are. */
        fun toAuthError(error: Exception): Throwable {
            val e = unwrap(error)
            if (e !is FirebaseFunctionsException) return e
            val text = e.message.orEmpty().lowercase()
            val type = when {
                "already registered" in text -> AuthErrorType.PHONE_ALREADY_REGISTERED
                "not registered" in text -> AuthErrorType.PHONE_NOT_REGISTERED
                "too many" in text -> AuthErrorType.RATE_LIMITED
                e.code == FirebaseFunctionsException.Code.INVALID_ARGUMENT && "code" in text -> AuthErrorType.INVALID_OTP_CODE
                e.code == FirebaseFunctionsException.Code.INVALID_ARGUMENT -> AuthErrorType.INVALID_PHONE_NUMBER
                e.code == FirebaseFunctionsException.Code.NOT_FOUND -> AuthErrorType.OTP_PROVIDER_UNAVAILABLE
                else -> return e
            }
            return DispatchException(type, e)
        }

        /** The error a task or future wrapped. */
        fun unwrap(error: Throwable): Throwable {
            var e = error
            while ((e is ExecutionException || e is RuntimeExecutionException) && e.cause != null) e = e.cause!!
            return e
        }
    }
}
