package com.seltetix.core.models

import java.util.Date

/** An offer of a ride to this driver (`ride_offers`); ids of open offers start with "open_". */
data class RideOffer(
    val id: String = "",
    val rideId: String = "",
    val pickupLocation: Location = Location(),
    val dropLocation: Location = Location(),
    val rideType: RideType = RideType(),
    val driverWorld: DriverWorld? = null,
    val intercityFromCity: String? = null,
    val intercityToCity: String? = null,
    val isIntercity: Boolean = false,
    val isAirportTaxi: Boolean = false,
    val isUrgent: Boolean = false,
    val wave: Int = 0,
    val estimatedFare: Double = 0.0,
    val offeredFare: Double? = null,
    val paymentMethod: PaymentType? = null,
    val passengerName: String? = null,
    val passengerRating: Double? = null,
    val visibleTtlSec: Long? = null,
    val createdAt: Date = Date(),
    val requestedAt: Date? = null,
    val expiresAt: Date = Date(),
) {
    /** The fare shown on the offer card: the passenger's offer when made, else the estimate. */
    val displayFare: Double get() = offeredFare ?: estimatedFare
}
