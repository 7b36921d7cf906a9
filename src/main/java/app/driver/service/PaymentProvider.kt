package app.driver.service

/**
 * The payment gateway a callback deep link belongs to: ZainCash's return after paying, or its
 * cancel page.
 */
enum class PaymentProvider {
    ZainCash,
    ZainCashCancel,
}
