package com.seltetix.core.models

import java.util.Date

/** A wallet transaction of the driver; `status` is the payment gateway's state for top-ups. */
data class Transaction(
    val id: String = "",
    val type: TransactionType = TransactionType.payment,
    val amount: Double = 0.0,
    val createdAt: Date = Date(),
    val status: String? = null,
)
