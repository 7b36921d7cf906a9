/*
 * Moves a ride one step on from its current status through RideRepository calls, as a suspend
 * block. Each status triggers at most one repository call. Statuses not listed in the when do
 * nothing, and loading is still cleared at the end.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import kotlinx.coroutines.CoroutineScope
import app.driver2.RideRepository

/** Moves the ride on according to its status; [loading] is cleared however it ends. */
class RideStatusLambda2(
    val ride: Ride,
    val location: LatLng?,
    val rideService: RideRepository,
    val found: MutableState<Boolean>,
    val loading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            when (ride.status) {
                RideStatus.driverAssigned -> {
                    // The device location is preferred; without it the driver's stored
                    // currentLocation is used, and if both are missing, null goes to
                    // isWithinPickupRange.
                    val currentLocation = location?.let { Coordinate(it.latitude, it.longitude) }
                        ?: ride.driver?.currentLocation
                    if (isWithinPickupRange(ride, currentLocation)) {
                        rideService.markDriverArrived(ride.id)
                    } else {
                        // Not within pickup range makes no repository call; found is set to true
                        // instead.
                        found.value = true
                    }
                }

                RideStatus.completed -> {
                    // With no location, the fare is calculated at latitude 0.0 and longitude 0.0.
                    rideService.calculateFare(ride, location?.latitude ?: 0.0, location?.longitude ?: 0.0)
                }

                RideStatus.driverArrived -> {
                    // Rides with online payment stay at driverArrived here; only the other rides
                    // are completed at this point.
                    if (!hasOnlinePayment(ride)) {
                        rideService.completeRide(ride.id)
                    }
                }

                // A ride in progress is completed directly, with no payment check, unlike
                // driverArrived.
                RideStatus.inProgress -> rideService.completeRide(ride.id)
                else -> Unit
            }
        } finally {
            // There is no catch, so an exception from a repository call still propagates after
            // loading is reset.
            loading.value = false
        }
    }

}
