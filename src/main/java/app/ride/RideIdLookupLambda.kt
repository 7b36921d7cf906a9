/*
 * Suspend action that completes the captured ride by its id in the ride repository; the secondary
 * constructor drops its continuation.
 */
package app.ride

import app.driver2.AppGlobals
import com.seltetix.core.models.Ride

internal class RideIdLookupLambda(
    private val ride: Ride
) : suspend () -> Unit {
    constructor(ride: Ride, continuation: kotlin.coroutines.Continuation<*>?) : this(ride)

    override suspend fun invoke() {
        AppGlobals.rideRepository.completeRide(ride.id)
    }
}
