package app.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver3.VerificationStatus
import app.firebase.FirebaseProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * The wallet top-up checkout (ZainCash): starts a payment through the payments callable, keeps the
 * checkout's status and message for the screens, and verifies what the gateway's redirect brings
 * back. One shared [instance], since the redirect reaches the activity, not the screen.
 */
class AuthViewModel : ViewModel() {
    /** A value the screens observe, under the names they read it by. */
    class Observed<T>(initial: T) {
        val state = MutableStateFlow(initial)
        val statusFlow get() = state
    }

    val statusHolder = Observed(VerificationStatus.INITIALIZING)
    val verificationStatus get() = statusHolder.state
    val stateFlow get() = statusHolder.state
    val errorFlow = Observed<String?>(null)
    val statusMessage get() = errorFlow.state
    val defaultMessage = "The payment could not be completed."
    var selectedPaymentMethod: String? = "zaincash"
    private var transactionId: String? = null

    fun setStatusMessage(message: String?) { errorFlow.state.value = message }

    fun showError(message: String) = setStatusMessage(message)

    fun clearPaymentState() {
        transactionId = null
        statusHolder.state.value = VerificationStatus.INITIALIZING
        setStatusMessage(null)
    }

    fun clearSession() = clearPaymentState()

    /** Opens a checkout for [amount]; a refused start fails the payment and is thrown on. */
    suspend fun startPayment(amount: Double, currency: String, description: String, languageTag: String) {
        statusHolder.state.value = VerificationStatus.VERIFYING
        try {
            val result = FirebaseProvider.functions.getHttpsCallable("createZainCashPayment")
                .call(mapOf("amount" to amount, "currency" to currency, "description" to description, "language" to languageTag, "method" to selectedPaymentMethod)).await()
            transactionId = (result.data as? Map<*, *>)?.get("transactionId") as? String
            statusHolder.state.value = VerificationStatus.PENDING
        } catch (e: Exception) {
            statusHolder.state.value = VerificationStatus.FAILED
            setStatusMessage(e.localizedMessage ?: defaultMessage)
            throw e
        }
    }

    /** The gateway's returns to the app (its callback, verified, or its cancel): the checkout checks the payment on each. */
    val returns = MutableStateFlow(0)

    /** The gateway's word on the payment: paid, cancelled, failed or still pending; one more return. */
    fun onPaymentResult(status: String) {
        statusHolder.state.value = statusOf(status)
        returns.value++
    }

    private fun statusOf(status: String) = when (status.trim().lowercase()) {
        "success", "successful", "completed", "paid", "true" -> VerificationStatus.COMPLETED
        "cancel", "canceled", "cancelled" -> VerificationStatus.CANCELLED
        "failed", "failure", "false", "error" -> VerificationStatus.FAILED
        "expired" -> VerificationStatus.EXPIRED
        else -> VerificationStatus.PENDING
    }

    /** Asks the backend for the payment's status, by the redirect's [token] or the transaction. */
    suspend fun verifyPayment(token: String?, txId: String?) {
        val result = FirebaseProvider.functions.getHttpsCallable("verifyZainCashPayment")
            .call(mapOf("token" to token, "transactionId" to (txId ?: transactionId))).await()
        onPaymentResult((result.data as? Map<*, *>)?.get("status")?.toString().orEmpty())
    }

    /**
     * The backend's receipt on payment [txId] (the open one when null), checked by [method] (the
     * selected one when null); its status becomes the checkout's.
     */
    suspend fun fetchReceipt(txId: String?, method: String?): PaymentReceiptData {
        val id = txId ?: transactionId
        val result = FirebaseProvider.functions.getHttpsCallable("verifyZainCashPayment")
            .call(mapOf("transactionId" to id, "method" to (method ?: selectedPaymentMethod))).await()
        val data = result.data as? Map<*, *> ?: emptyMap<Any, Any>()
        val receipt = PaymentReceiptData(
            status = data["status"]?.toString(),
            message = data["message"] as? String,
            amount = data["amount"] as? Number,
            transactionId = data["transactionId"] as? String ?: id,
            balance = (data["balance"] as? Number)?.toDouble(),
        )
        // An open answer leaves a payment the gateway cancelled as cancelled.
        val status = statusOf(receipt.status.orEmpty())
        if (status != VerificationStatus.PENDING || verificationStatus.value != VerificationStatus.CANCELLED) statusHolder.state.value = status
        return receipt
    }

    /** Checks the open payment again; a failed check leaves the status as it is. */
    fun refresh() {
        val id = transactionId ?: return
        viewModelScope.launch { runCatching { verifyPayment(null, id) } }
    }

    companion object {
        val instance by lazy { AuthViewModel() }
    }
}
