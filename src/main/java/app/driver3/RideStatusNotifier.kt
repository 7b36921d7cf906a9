package app.driver3

import android.util.Log
import com.seltetix.core.models.Ride

/**
 * Records on [ride] that its driver went [speedKph] over a [limitKph] limit, at the driver's
 * location the ride last holds; with no location known nothing is recorded.
 */
class RideStatusNotifier(private val ride: Ride, private val speedKph: Double, private val limitKph: Double) {
    suspend fun run() {
        val at = ride.driver?.currentLocation ?: return
        Log.i("RideStatusNotifier", "speeding on ${ride.id}: $speedKph km/h over $limitKph")
        rideLocationUpdateCoroutine(ride, at.latitude, at.longitude)
    }
}
