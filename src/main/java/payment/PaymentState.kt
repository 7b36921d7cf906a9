package payment

/** Where a payment stands as the app last learned it (a gateway callback can mark it COMPLETED). */
enum class PaymentState { PENDING, COMPLETED, FAILED }
