package com.seltetix.core.models

/** How a passenger pays; stored by name. */
enum class PaymentType { cash, wallet }
