package payment

/** Where a payment stands at the gateway, as the app last learned it. */
enum class PaymentState {
    PENDING, AWAITING_AUTH, COMPLETED, FAILED, CANCELLED, EXPIRED;

    companion object {
        /** The state for a gateway's status word; an unknown or missing word reads as PENDING. */
        fun fromGateway(status: String?): PaymentState = when (status?.trim()?.lowercase()) {
            "success", "authorised", "authorized", "completed", "deposited", "captured", "paid", "approved" -> COMPLETED
            "awaiting_auth", "awaiting_3ds", "pending_auth", "3ds_required" -> AWAITING_AUTH
            "failed", "failure", "rejected", "declined", "error" -> FAILED
            "cancel", "canceled", "cancelled", "aborted", "user_canceled", "user_cancelled" -> CANCELLED
            "expired" -> EXPIRED
            else -> PENDING
        }
    }
}
