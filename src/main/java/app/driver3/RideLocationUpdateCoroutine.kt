/*
 * Records the ride's id and coordinates as a speeding point in the shared session store.
 */
package app.driver3

import com.seltetix.core.models.Ride

suspend fun rideLocationUpdateCoroutine(
    ride: Ride,
    latitude: Double,
    longitude: Double,
) {
    // runCatching swallows any exception thrown by the store call.
    runCatching {
        SharedRideState.sessionStore.recordSpeeding(
            rideId = ride.id,
            latitude = latitude,
            longitude = longitude,
        )
    }
}
