package app.ride

import app.driver2.AppGlobals
import com.seltetix.core.models.Ride

internal class RideLookupLambda(
    private val ride: Ride
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Marks the driver as arrived for this ride, passing only its id.
        AppGlobals.rideRepository.markDriverArrived(ride.id)
    }
}
