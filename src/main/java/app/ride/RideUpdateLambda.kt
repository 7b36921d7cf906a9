/*
 * Suspend action that starts the trip after parcel pickup for the captured ride; the secondary
 * constructor ignores its continuation.
 */
package app.ride

import app.driver2.AppGlobals
import com.seltetix.core.models.Ride

internal class RideUpdateLambda(
    private val ride: Ride
) : suspend () -> Unit {
    constructor(ride: Ride, continuation: kotlin.coroutines.Continuation<*>?) : this(ride)

    override suspend fun invoke() {
        AppGlobals.rideRepository.startTripAfterParcelPickup(ride)
    }
}
