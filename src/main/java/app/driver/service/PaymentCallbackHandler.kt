/*
 * Handles a payment redirect as a suspending block. For a ZainCash callback it looks up a status
 * in the URI under several candidate keys and reports a non-blank status to the shared
 * AuthViewModel. It then extracts a token and a transaction id and asks the view model to verify
 * them, discarding any exception. A cancel callback only reports "cancelled".
 */
package app.driver.service

import android.net.Uri
import android.util.Log
import app.auth.AuthViewModel
import com.seltetix.driver.MainActivity
import kotlinx.coroutines.CoroutineScope

class PaymentCallbackHandler(
    private val provider: PaymentProvider,
    private val activity: MainActivity,
    private val uri: Uri?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (provider) {
            PaymentProvider.ZainCash -> {
                val status = MainActivity.findPaymentId(activity, uri, setOf("status", "result", "paymentstatus", "state", "success", "flow"))
                Log.i("PAYMENT_PARITY", "driver_zaincash_callback status=$status")
                // A null or blank status is not reported, but verification below still runs.
                if (status != null && !status.isBlank()) {
                    AuthViewModel.instance.onPaymentResult(status)
                }

                val token = MainActivity.findPaymentId(activity, uri, setOf("token", "jwt", "paymenttoken", "callbacktoken"))
                val txId = MainActivity.findPaymentId(activity, uri, setOf("transactionid", "transaction_id", "id", "paymentid"))
                // Only whether a token exists is logged, never its value; a missing id logs as
                // "-".
                Log.i("PAYMENT_PARITY", "driver_zaincash_verify_start txId=${txId ?: "-"} token_present=${!token.isNullOrBlank()}")
                // Verification failures are swallowed
                runCatching {
                    AuthViewModel.instance.verifyPayment(token, txId)
                }
            }
            PaymentProvider.ZainCashCancel -> {
                Log.i("PAYMENT_PARITY", "driver_zaincash_callback_cancelled")
                AuthViewModel.instance.onPaymentResult("cancelled")
            }
        }
    }
}
