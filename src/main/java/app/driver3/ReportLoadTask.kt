/*
 * Polls a payment's status by report id and passes a successful receipt to invokeOnce, together
 * with the callback and the receipt, error and progress states.
 */
package app.driver3

import app.auth.AuthViewModel
import app.auth.PaymentReceiptData
import androidx.compose.runtime.MutableState
import app.driver.ui.invokeOnce
import app.driver.ui.pollPaymentStatus

class ReportLoadTask(
    private val reportId: String,
    private val service: AuthViewModel,
    private val message: String,
    private val loading: MutableState<Boolean>,
    private val onResult: (PaymentReceiptData?) -> Unit,
    private val data: MutableState<PaymentReceiptData?>,
    private val error: MutableState<String?>,
    private val progress: MutableState<Boolean>,
) {
    suspend fun run() {
        val report = pollPaymentStatus(service, loading, null, reportId, 40, 1000L)
        // There are three outcomes: no report clears the error and shows the message through the
        // service; an unsuccessful report clears the error and returns silently; a successful one
        // reaches invokeOnce.
        if (report == null || !report.isSuccessful()) {
            if (report != null) {
                error.value = null
                return
            }
            error.value = null
            service.showError(message)
            return
        }
        invokeOnce(
            callback = onResult,
            receiptState = data,
            errorState = error,
            loadingState = progress,
            receipt = report,
        )
    }
}
