/*
 * Holds passenger, fare, pickup, drop and expiry values for one offer.
 */
package app.ride

internal data class OfferCard(
    val passengerName: String,
    val fareText: String,
    val pickupLabel: String,
    val dropLabel: String,
    val expiresAtMs: Long,
    val windowMs: Long
)
