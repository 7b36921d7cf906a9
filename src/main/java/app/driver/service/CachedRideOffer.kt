/*
 * One pending ride offer as DriverPushHelper saves and reloads it.
 */
package app.driver.service

data class CachedRideOffer(
    val offerId: String,
    val rideId: String,
    val driverWorld: String,
    val createdAt: Long
)
