/*
 * Immutable snapshot of an active ride's summary. Nullable fields, such as pickup ETA, distance or
 * no-show minutes, may be absent.
 */
package app.driver3

private data class PixelActiveRideSummaryState(
    val passengerName: String,
    val paymentLabel: String,
    val rideIdentity: String,
    val routeTitle: String,
    val routeAddress: String?,
    val totalAmount: Double?,
    val pickupEtaMin: Int?,
    val distanceToPickupKm: Double?,
    val ctaLabel: String,
    val ctaSupportText: String?,
    val noShowMinutesLeft: Long?,
    val cancellationPenaltyAmount: Double,
    val canMarkArrived: Boolean,
)
