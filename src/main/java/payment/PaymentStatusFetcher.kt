package payment

import app.driver2.CloudFunctionCaller

/** Asks the backend for the gateway's status of a payment ("pending", "paid", "failed", …). */
class PaymentStatusFetcher {
    suspend fun fetch(reference: String): String? =
        CloudFunctionCaller.callFunction("getPaymentStatus", mapOf("reference" to reference))["status"] as? String
}
