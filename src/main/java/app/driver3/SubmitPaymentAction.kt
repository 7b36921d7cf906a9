/*
 * Polls once for a payment result and then routes on it. pollPaymentStatus gets the checkout id,
 * the method (the caller's choice or else the view model's), a one-second interval and an attempt
 * budget. The loading flag is cleared as soon as polling returns, before any branch runs. A
 * successful receipt goes to onPaymentVerified, and a pending one hands over to startVerification.
 * Anything else, including a null receipt, clears the in-progress receipt and the scheduled-ride
 * flag.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import app.auth.AuthViewModel
import app.auth.PaymentReceiptData
import app.driver3.VerificationStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Polls the payment status and updates the screen state from the verified receipt.
 */
internal suspend fun submitPaymentAction(
    finalCheckoutId: String?,
    selectedMethod: String?,
    authViewModel: AuthViewModel,
    errorMessage: String,
    receiptFailedMessage: String,
    paymentReceipt: MutableState<PaymentReceiptData?>,
    isLoading: MutableState<Boolean>,
    showReceiptDialog: (PaymentReceiptData) -> Unit,
    paymentCompleted: MutableState<Boolean>,
    paymentInProgress: MutableState<PaymentReceiptData?>,
    scheduledRideActivated: MutableState<Boolean>,
    method: String,
    coroutineScope: CoroutineScope,
) {
    val effectiveMethod = selectedMethod ?: authViewModel.selectedPaymentMethod
    // A null, empty or whitespace-only checkout id doubles the budget from 12 to 24 attempts; for
    // example "" gives 24 and "abc" gives 12.
    val maxAttempts = when {
        !finalCheckoutId.isNullOrBlank() -> 12
        else -> 24
    }

    val verifiedReceipt = pollPaymentStatus(
        checkoutId = finalCheckoutId,
        method = effectiveMethod,
        maxAttempts = maxAttempts,
        intervalMillis = 1000L,
        paymentReceipt = paymentReceipt,
        authViewModel = authViewModel
    )

    isLoading.value = false

    when {
        // Comparing with true makes a null receipt fall through to the later branches instead of
        // failing here.
        verifiedReceipt?.isSuccess() == true -> {
            onPaymentVerified(
                showReceiptDialog,
                paymentCompleted,
                paymentInProgress,
                scheduledRideActivated,
                verifiedReceipt
            )
        }
        verifiedReceipt != null && isPendingStatus(verifiedReceipt.statusUpper) -> {
            // The message falls back in order: the receipt's display message, then the selected
            // method, then the view model's method, so a pending receipt without a message passes
            // the method name.
            val pendingMessage = verifiedReceipt.displayMessage ?: selectedMethod ?: authViewModel.selectedPaymentMethod
            startVerification(
                authViewModel = authViewModel,
                method = method,
                coroutineScope = coroutineScope,
                paymentInProgress = paymentInProgress,
                paymentReceipt = paymentReceipt,
                showReceiptDialog = showReceiptDialog,
                paymentCompleted = paymentCompleted,
                scheduledRideActivated = scheduledRideActivated,
                message = pendingMessage
            )
        }
        else -> {
            // Both branches clear the same two states and differ only in the fallback text:
            // errorMessage when the view model reports CANCELLED, receiptFailedMessage otherwise.
            // Either is set only when no non-blank status message is already shown.
            if (authViewModel.verificationStatus.value == VerificationStatus.CANCELLED) {
                paymentInProgress.value = null
                scheduledRideActivated.value = false
                if (authViewModel.statusMessage.value.isNullOrBlank()) {
                    authViewModel.setStatusMessage(errorMessage)
                }
            } else {
                paymentInProgress.value = null
                scheduledRideActivated.value = false
                if (authViewModel.statusMessage.value.isNullOrBlank()) {
                    authViewModel.setStatusMessage(receiptFailedMessage)
                }
            }
        }
    }
}
