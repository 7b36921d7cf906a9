/*
 * Handles a failed checkPhoneExists task: records it through the repository, logs it under two
 * tags, and hands the mapped error to a CallbackDispatcher.
 */
package app.driver2

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

class CheckPhoneFailureListener(val repository: OfferService, val callback: CallbackDispatcher) : OnFailureListener {
    override fun onFailure(error: Exception) {
        repository.logFailure("checkPhoneExists", error)
      Log.e("AuthRepository", "checkPhoneExists callable failed: ${error.message}", error)
      Log.e("OTP_PARITY", "otp_check_phone_failed message=${error.message}")
      callback.invoke(repository.mapCallableError(error))
    }
}
