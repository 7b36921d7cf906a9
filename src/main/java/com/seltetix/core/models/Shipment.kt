package com.seltetix.core.models

import java.util.Date

/** A document of the `shipments` collection; property names are the Firestore field names. */
data class Shipment(
    val id: String = "",
    val userId: String? = null,
    val driverId: String? = null,
    val serviceType: LogisticsServiceType = LogisticsServiceType.cargo,
    val category: LogisticsCategory = LogisticsCategory.same_day,
    val pickupLocation: Location = Location(),
    val pickupContact: LogisticsContactInfo? = null,
    val dropLocation: Location = Location(),
    val dropContact: LogisticsContactInfo? = null,
    val vehicleDetails: LogisticsTowedVehicleDetails? = null,
    val cargoDetails: LogisticsCargoDetails? = null,
    val vehicleType: LogisticsVehicleType = LogisticsVehicleType(),
    val schedule: LogisticsSchedule = LogisticsSchedule(),
    val status: ShipmentStatus = ShipmentStatus.pending,
    val price: LogisticsPrice = LogisticsPrice(),
    val paymentMethod: String = "cash",
    val notes: String? = null,
    val pickupGeohash: String? = null,
    val rating: Int? = null,
    val comment: String? = null,
    val cancelledBy: CancellationSource? = null,
    val cancellationReason: String? = null,
    val cancelledAt: Date? = null,
    val driverCancellationPenaltyAmount: Double? = null,
    val driverCancellationPenaltyCurrency: String? = null,
    val driverCancellationPenaltyProcessed: Boolean? = null,
    val driverCancellationPenaltyAt: Date? = null,
    val driverCancellationPenaltyError: String? = null,
    val createdAt: Date = Date(),
    val completedAt: Date? = null,
) {
    /** The price of a shipment: `total` is what is charged, in `currency`. */
    data class LogisticsPrice(
        val base: Double = 0.0,
        val distance: Double = 0.0,
        val surcharges: Double = 0.0,
        val total: Double = 0.0,
        val currency: String = "IQD",
    )
}
