/*
 * Suspend action that marks the driver as arrived for the captured ride's id; the secondary
 * constructor ignores its continuation.
 */
package app.ride

import app.driver2.AppGlobals
import com.seltetix.core.models.Ride

internal class RideLookupLambda(
    private val ride: Ride
) : suspend () -> Unit {
    constructor(ride: Ride, continuation: kotlin.coroutines.Continuation<*>?) : this(ride)

    override suspend fun invoke() {
        AppGlobals.rideRepository.markDriverArrived(ride.id)
    }
}
