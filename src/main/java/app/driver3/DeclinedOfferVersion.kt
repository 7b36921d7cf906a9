package app.driver3

import com.seltetix.core.models.RideType

/** Snapshot of a declined offer. */
data class DeclinedOfferVersion(
    val wave: Int,
    val offeredFare: Double?,
    val isUrgent: Boolean,
    val rideType: RideType,
)
