package app.driver.ui

import androidx.compose.runtime.MutableState
import app.auth.AuthViewModel
import app.auth.PaymentReceiptData
import app.driver3.VerificationStatus
import kotlinx.coroutines.delay

/**
 * Checks payment [transactionId] up to [maxAttempts] times, [intervalMillis] apart, with [loading] set
 * meanwhile. Returns the first answer that is no longer pending, else the last answer, or null when
 * none came.
 */
suspend fun pollPaymentStatus(
    service: AuthViewModel,
    loading: MutableState<Boolean>,
    method: String?,
    transactionId: String,
    maxAttempts: Int,
    intervalMillis: Long,
): PaymentReceiptData? {
    loading.value = true
    try {
        var last: PaymentReceiptData? = null
        for (attempt in 1..maxAttempts) {
            // A failed check counts as no answer and the poll goes on.
            val receipt = runCatching { service.fetchReceipt(transactionId, method) }.getOrNull()
            if (receipt != null) {
                last = receipt
                if (service.verificationStatus.value != VerificationStatus.PENDING) return receipt
            }
            if (attempt < maxAttempts) delay(intervalMillis)
        }
        return last
    } finally {
        loading.value = false
    }
}

/**
 * Reports a paid payment: keeps its receipt, clears the error and the busy flag, and hands it to
 * [callback], only the first time this receipt arrives.
 */
fun invokeOnce(
    callback: (PaymentReceiptData?) -> Unit,
    receiptState: MutableState<PaymentReceiptData?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    receipt: PaymentReceiptData,
) {
    val reported = receiptState.value == receipt
    receiptState.value = receipt
    errorState.value = null
    loadingState.value = false
    if (!reported) callback(receipt)
}
