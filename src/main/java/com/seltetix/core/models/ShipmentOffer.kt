package com.seltetix.core.models

import java.util.Date

/** An offer of a shipment to this driver (`shipment_offers`). */
data class ShipmentOffer(
    val id: String = "",
    val shipmentId: String = "",
    val driverId: String = "",
    val status: String = "",
    val createdAt: Date = Date(),
    val expiresAt: Date = Date(),
)
