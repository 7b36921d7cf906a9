package app.driver3

import androidx.compose.runtime.MutableState
import app.auth.AuthViewModel
import app.auth.PaymentReceiptData
import app.driver.ui.PaymentUiKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Whether a gateway status word says the payment is still under way. */
internal fun isPendingStatus(status: String?): Boolean = PaymentUiKt.isPendingStatus(status)

/**
 * Asks the backend about the payment up to [maxAttempts] times, [intervalMillis] apart, keeping each
 * receipt in [paymentReceipt]. Stops at the first paid, failed, cancelled or expired answer and
 * returns it; after the last attempt returns the last answer, or null when none came.
 */
internal suspend fun pollPaymentStatus(
    checkoutId: String?,
    method: String?,
    maxAttempts: Int,
    intervalMillis: Long,
    paymentReceipt: MutableState<PaymentReceiptData?>,
    authViewModel: AuthViewModel,
): PaymentReceiptData? {
    var last: PaymentReceiptData? = null
    for (attempt in 1..maxAttempts) {
        // A failed check counts as no answer and the poll goes on.
        val receipt = runCatching { authViewModel.fetchReceipt(checkoutId, method) }.getOrNull()
        if (receipt != null) {
            last = receipt
            paymentReceipt.value = receipt
            if (authViewModel.verificationStatus.value != VerificationStatus.PENDING) return receipt
        }
        if (attempt < maxAttempts) delay(intervalMillis)
    }
    return last
}

/** A paid payment: the payment is done, the ride it paid for stays activated, and the receipt is shown. */
internal fun onPaymentVerified(
    showReceiptDialog: (PaymentReceiptData) -> Unit,
    paymentCompleted: MutableState<Boolean>,
    paymentInProgress: MutableState<PaymentReceiptData?>,
    scheduledRideActivated: MutableState<Boolean>,
    receipt: PaymentReceiptData,
) {
    paymentInProgress.value = null
    paymentCompleted.value = true
    scheduledRideActivated.value = true
    showReceiptDialog(receipt)
}

/**
 * A payment the gateway still holds: shows [message] and goes on checking in [coroutineScope], a
 * minute at most; paid ends as [onPaymentVerified], anything else drops the payment in progress.
 */
internal fun startVerification(
    authViewModel: AuthViewModel,
    method: String,
    coroutineScope: CoroutineScope,
    paymentInProgress: MutableState<PaymentReceiptData?>,
    paymentReceipt: MutableState<PaymentReceiptData?>,
    showReceiptDialog: (PaymentReceiptData) -> Unit,
    paymentCompleted: MutableState<Boolean>,
    scheduledRideActivated: MutableState<Boolean>,
    message: String?,
) {
    authViewModel.setStatusMessage(message)
    coroutineScope.launch {
        val receipt = pollPaymentStatus(null, method, 20, 3000L, paymentReceipt, authViewModel)
        if (receipt?.isSuccess == true) {
            onPaymentVerified(showReceiptDialog, paymentCompleted, paymentInProgress, scheduledRideActivated, receipt)
        } else {
            paymentInProgress.value = null
            scheduledRideActivated.value = false
        }
    }
}
