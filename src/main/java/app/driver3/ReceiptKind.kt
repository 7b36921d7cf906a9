package app.driver3

/** What a payment receipt is for: a wallet top-up or a payout. */
enum class ReceiptKind { topup, payout }
