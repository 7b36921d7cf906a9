package payments

import app.driver2.CloudFunctionCaller
import payment.LinkInfo

/** Opens payments at the gateway through the backend (wallet top-ups and ride payments). */
class RefreshCallback {
    /**
     * Creates a payment of [amount] for [phone]; the gateway returns to [callbackUrl] when paid and
     * to [cancelUrl] when the payer cancels. Returns the page to send the payer to and its reference.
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
        val result = CloudFunctionCaller.callFunction(
            "createPayment",
            mapOf(
                "amount" to amount, "phone" to phone, "type" to type, "rideId" to rideId,
                "paymentType" to paymentType, "callbackUrl" to callbackUrl, "cancelUrl" to cancelUrl,
            ),
        )
        return LinkInfo(url = result["url"] as? String, reference = result["reference"] as? String)
    }
}
