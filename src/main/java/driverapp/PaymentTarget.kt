package driverapp

/** The payment deep links MainActivity handles: ZainCash's callback and its cancel. */
enum class PaymentTarget { ZainCash, ZainCashCancel }
