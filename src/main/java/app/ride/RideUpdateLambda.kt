package app.ride

import app.driver2.AppGlobals
import com.seltetix.core.models.Ride

internal class RideUpdateLambda(
    private val ride: Ride
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Passes the whole ride object, not just its id, to start the trip.
        AppGlobals.rideRepository.startTripAfterParcelPickup(ride)
    }
}
