/*
 * Handles a failed OTP request: it logs the exception, converts it with ActionState.toAuthError
 * and unwrap, and then either retries as a sign-up or passes the error to fallbackCallback. Only a
 * SIGN_IN failure whose error is a DispatchException with PHONE_NOT_REGISTERED takes the retry
 * path.
 */
package app.driver2

import app.driver3.FieldUpdater
import com.google.android.gms.tasks.OnFailureListener

class OtpRequestFailureListener(
    private val authRepository: ActionState,
    private val provider: AuthAction,
    private val phone: String,
    private val onSuccess: (String) -> Unit,
    private val fallbackCallback: OtpRequestCallback
) : OnFailureListener {
    override fun onFailure(throwable: Exception) {
        val exception = throwable
        val repository = authRepository
        repository.logError("requestOtp", exception)
        android.util.Log.e("AuthRepository", "requestOtp failed: ${exception.message}", exception)
        android.util.Log.e("OTP_PARITY", "otp_request_failed provider=${repository.provider()} flow=${provider.wireValue} message=${exception.message}")
        val authError = ActionState.unwrap(ActionState.toAuthError(exception))
        // An unregistered phone on sign-in retries the request as a sign-up.
        if (provider == AuthAction.SIGN_IN && authError is DispatchException && authError.code == AuthErrorCode.PHONE_NOT_REGISTERED) {
            val p = phone
            // Only the last four characters of the phone number are logged.
            android.util.Log.i("OTP_PARITY", "otp_request_fallback_signup phone_suffix=${p.takeLast(4)}")
            // The retry reuses onSuccess and fallbackCallback, so its outcome is reported through
            // the same callbacks; the return stops the error callback below from also firing.
            repository.startSignUp(p, AuthAction.SIGN_UP, onSuccess, fallbackCallback)
            return
        }
        fallbackCallback.invoke(authError)
    }
}
