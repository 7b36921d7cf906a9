package payments

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import app.driver2.CloudFunctionCaller
import payment.LinkInfo
import payment.PaymentState
import payment.PaymentStatusFetcher

/**
 * The driver's payment at the gateway (wallet top-ups): the link the backend opened, the payment's
 * state and whether a request is out. Screens observe the three states.
 */
class RefreshCallback {
    val linkInfo = mutableStateOf<LinkInfo?>(null)
    val paymentStatus = mutableStateOf(PaymentState.PENDING)
    val inProgress = mutableStateOf(false)

    /**
     * Creates a payment of [amount] for [phone]; the gateway returns to [callbackUrl] when paid and
     * to [cancelUrl] when the payer cancels. The link is kept in [linkInfo] and returned.
     */
    suspend fun createPayment(
        amount: Double,
        phone: String,
        type: String,
        rideId: String?,
        paymentType: String?,
        callbackUrl: String,
        cancelUrl: String,
    ): LinkInfo {
        inProgress.value = true
        try {
            val result = CloudFunctionCaller.callFunction(
                "createPayment",
                mapOf(
                    "amount" to amount, "phone" to phone, "type" to type, "rideId" to rideId,
                    "paymentType" to paymentType, "callbackUrl" to callbackUrl, "cancelUrl" to cancelUrl,
                ),
            )
            val link = LinkInfo(reference = result["reference"] as? String, url = result["url"] as? String)
            linkInfo.value = link
            paymentStatus.value = PaymentState.PENDING
            return link
        } finally {
            inProgress.value = false
        }
    }

    /** Asks the backend for the state of the payment [reference] and keeps it in [paymentStatus]. */
    suspend fun fetch(reference: String) {
        inProgress.value = true
        try {
            paymentStatus.value = PaymentState.fromGateway(PaymentStatusFetcher().fetch(reference))
        } finally {
            inProgress.value = false
        }
    }

    /** Checks the current payment again; without one there is nothing to check. */
    suspend fun refresh() {
        linkInfo.value?.reference?.takeIf { it.isNotBlank() }?.let { fetch(it) }
    }

    /** Forgets the payment, so the next top-up starts afresh. */
    fun onRefresh() {
        linkInfo.value = null
        paymentStatus.value = PaymentState.PENDING
        inProgress.value = false
    }

    companion object {
        fun log(message: String) {
            Log.i("Payments", message)
        }
    }
}
