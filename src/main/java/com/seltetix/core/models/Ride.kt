package com.seltetix.core.models

import java.util.Date

/**
 * A document of the `rides` collection; property names are the Firestore field names. Times are
 * Firestore timestamps, durations seconds and distances kilometres.
 */
data class Ride(
    val id: String = "",
    val userId: String? = null,
    val driverId: String? = null,
    val passenger: User? = null,
    val driver: Driver? = null,
    val status: RideStatus = RideStatus.pending,
    val rideType: RideType = RideType(),
    val driverWorld: DriverWorld? = null,
    val pickupLocation: Location = Location(),
    val dropLocation: Location = Location(),
    val pickupCity: String? = null,
    val dropCity: String? = null,
    val intercityFromCity: String? = null,
    val intercityToCity: String? = null,
    val trip: Trip? = null,
    val isRoundTrip: Boolean = false,
    val scheduledPickupTime: Date? = null,
    val topBoxRecipientPhone: String? = null,
    val estimatedFare: Double = 0.0,
    val offeredFare: Double? = null,
    val finalFare: Double? = null,
    val payoutAmount: Double? = null,
    val commissionAmount: Double? = null,
    val paymentMethod: PaymentType? = null,
    val distance: Double? = null,
    val duration: Double? = null,
    val estimatedDuration: Double? = null,
    val createdAt: Date = Date(),
    val startedAt: Date? = null,
    val completedAt: Date? = null,
    val cancelledAt: Date? = null,
    val paymentConfirmedAt: Date? = null,
    val paymentMethodChangedAt: Date? = null,
    val lastPassengerHornAt: Date? = null,
    val cancelledBy: CancellationSource? = null,
    val cancellationReason: String? = null,
    val rating: Double? = null,
    val ratingSkipped: Boolean? = null,
    val passengerRating: Int? = null,
    val passengerRatingSkipped: Boolean = false,
    val passengerRatingComment: String? = null,
    val passengerNote: String? = null,
) {
    /** The parcel trip of a topbox ride; the driver may start it once `canStart` is set. */
    data class Trip(val canStart: Boolean = false)
}
