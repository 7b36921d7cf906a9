/*
 * Repeatedly fetches a payment's status by its reference and turns each raw status into a label in
 * statusText. It stops on success, on a known failure status, on cancellation or when the attempt
 * budget runs out. The MutableState fields are shared with the caller: isRunning marks an active
 * loop, and isFinished blocks further polls after a success. paymentState can also end the loop as
 * a success, whatever status was fetched.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import payment.LinkInfo
import payment.PaymentState
import payment.PaymentStatusFetcher

/**
 * Polls the payment status every five seconds and writes a readable label to [statusText].
 * Sets [isFinished] and calls [onSuccess] when the payment succeeds; stops on a final
 * failure status or when the attempt budget is used up.
 */
class PaymentStatusPoller(
    private val successLabel: String,
    private val providerName: String,
    private val pendingLabel: String,
    private val canceledLabel: String,
    private val failedLabel: String,
    private val onSuccess: (String?) -> Unit,
    private val resultState: MutableState<LinkInfo?>,
    private val isFinished: MutableState<Boolean>,
    private val isRunning: MutableState<Boolean>,
    private val fetchStatus: PaymentStatusFetcher,
    private val statusText: MutableState<String>,
    private val paymentState: MutableState<PaymentState>
) {
    /**
     * attempt grows by 5 per round, so 300 allows 60 fetches with 5000 ms waits between them,
     * roughly five minutes.
     */
    private val MAX_ATTEMPTS = 300
    private val INTERVAL_MS = 5000L

    suspend fun poll() = coroutineScope {
        // Without a reference, or after an earlier success, the call returns before isRunning is
        // set.
        val ref = resultState.value?.reference ?: return@coroutineScope
        if (isFinished.value) return@coroutineScope
        isRunning.value = true
        var attempt = 0
        try {
            while (!isFinished.value && attempt < MAX_ATTEMPTS) {
                val rawStatus = try {
                    fetchStatus.fetch(ref)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that stopping the coroutine still ends the loop.
                    // Any other fetch error becomes null, is shown as pending, and polling
                    // continues.
                    throw e
                } catch (e: Throwable) {
                    null
                }
                val s = rawStatus?.lowercase()
                val display = when (s) {
                    "awaiting_3ds", "3ds_required" -> "$providerName: 3DS"
                    "pending", "initiated", "created" -> pendingLabel
                    "success", "authorised", "completed", "deposited", "paid", "captured", "authorized", "approved" -> successLabel
                    "failed", "declined", "rejected", "error", "failure", "expired" -> failedLabel
                    "canceled", "cancelled" -> canceledLabel
                    null -> pendingLabel
                    else -> s
                }
                statusText.value = display
                // paymentState COMPLETED counts as success even when the fetch failed or returned
                // another status.
                val isSuccess = s in listOf("approved", "completed", "paid", "deposited", "success", "captured", "authorized", "authorised") || paymentState.value == PaymentState.COMPLETED
                if (isSuccess) {
                    isFinished.value = true
                    onSuccess(ref)
                    break
                }
                val isFailure = s in listOf("cancelled", "canceled", "failed", "failure", "declined", "rejected", "error", "expired")
                if (isFailure) {
                    // A failure leaves isFinished false, so a later poll() call starts a new loop.
                    break
                }
                delay(INTERVAL_MS)
                attempt += 5
            }
        } finally {
            // Reached on success, on failure, on cancellation and when the attempt budget runs out.
            isRunning.value = false
        }
    }
}
