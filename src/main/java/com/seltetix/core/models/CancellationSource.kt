package com.seltetix.core.models

/** Who cancelled a ride or shipment, stored by name in `cancelledBy`. */
enum class CancellationSource { passenger, driver, admin, system }
