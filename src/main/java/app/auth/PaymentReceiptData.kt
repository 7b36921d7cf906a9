package app.auth

/** The payment gateway's answer on one payment, as the checkout and receipt screens read it. */
data class PaymentReceiptData(
    val status: String? = null,
    val message: String? = null,
    val amount: Number? = null,
    val transactionId: String? = null,
    val balance: Double? = null,
) {
    val rstatus: String? get() = status
    val statusUpper: String get() = status.orEmpty().trim().uppercase()
    val displayMessage: String? get() = message?.takeIf { it.isNotBlank() }
    val errorMessage: String? get() = if (isSuccess) null else displayMessage

    @get:JvmName("successFlag")
    val isSuccess: Boolean get() = statusUpper in setOf("SUCCESS", "SUCCESSFUL", "COMPLETED", "PAID")

    fun isSuccess() = isSuccess

    fun isSuccessful() = isSuccess
}
