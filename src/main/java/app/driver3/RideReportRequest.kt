package app.driver3

/** What a payment check brings back, as the verification lambda keeps it: the gateway's receipt. */
typealias RideReportRequest = app.auth.PaymentReceiptData
