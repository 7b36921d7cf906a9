/*
 * Applies a payment result made of an invoice id and a status string to a RefreshCallback. When
 * the trimmed, lowercased status is one of six cancel or failure words, it logs the status, sets
 * paymentStatus, creates a LinkInfo if none exists and clears inProgress. Any other status with a
 * non-blank invoice id launches EnqueueNotificationJob in the given scope instead.
 */
package app.driver3

import payment.LinkInfo
import payment.PaymentState as PaymentStatus
import payments.RefreshCallback
import androidx.compose.runtime.MutableState
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaymentStatusCallback(private val callback: RefreshCallback, private val scope: CoroutineScope, private val isLoading: MutableState<Boolean>) : Function2<String?, String?, Unit> {
    override fun invoke(invoiceId: String?, normalized: String?) {
        // Cleared on every call, before either branch runs.
        isLoading.value = false
        val normalized2 = normalized?.trim()?.lowercase(Locale.ROOT)

        // Only these words take the direct path. For example, " Declined " becomes "declined" and
        // maps to FAILED, while "success" falls through to the launch below.
        val permissions = listOf("cancelled", "canceled", "cancel", "failed", "declined", "error")
        // A null status gives a null normalized2, which is not in the list.
        if (normalized2 in permissions) {
            val status = normalized2?.trim()?.lowercase(Locale.ROOT) ?: ""
            RefreshCallback.log("qicard_callback_apply raw=" + normalized2 + " normalized=" + status + " orderId=" + (invoiceId ?: "-"))
            when (status) {
                "cancel", "aborted", "canceled", "user_canceled", "cancelled", "user_cancelled" -> {
                    callback.paymentStatus.value = PaymentStatus.CANCELLED
                }
                "expired" -> {
                    callback.paymentStatus.value = PaymentStatus.EXPIRED
                }
                "failed", "failure", "rejected", "0", "error", "false", "declined" -> {
                    callback.paymentStatus.value = PaymentStatus.FAILED
                }
                "awaiting_auth", "awaiting_3ds", "pending_auth", "3ds_required" -> {
                    callback.paymentStatus.value = PaymentStatus.AWAITING_AUTH
                }
                "success", "authorised", "authorized", "completed", "deposited", "captured", "1", "ok", "paid", "true", "approved" -> {
                    callback.paymentStatus.value = PaymentStatus.COMPLETED
                }
                "awaiting_confirmation", "awaiting", "inprogress", "in_progress", "pending", "initiated", "processing", "created", "waiting" -> {
                    callback.paymentStatus.value = PaymentStatus.PENDING
                }
            }
            // An existing linkInfo is kept, and a new one gets an empty second field.
            if (callback.linkInfo.value == null && invoiceId != null && !invoiceId.isBlank()) {
                callback.linkInfo.value = LinkInfo(invoiceId, "")
            }
            callback.inProgress.value = false
            return
        }
        // A null or blank id with a non-matching status leaves everything except isLoading
        // unchanged.
        if (invoiceId != null && !invoiceId.isBlank()) {
            scope.launch(block = EnqueueNotificationJob(callback, invoiceId))
        }
    }
}
