/*
 * Suspend action that requests payment for the captured ride, passing 0.0 for both fare values;
 * the continuation argument is ignored.
 */
package app.ride

import app.driver2.AppGlobals
import com.seltetix.core.models.Ride

internal class RideLocationLambda(
    private val ride: Ride
) : suspend () -> Unit {
    constructor(ride: Ride, continuation: kotlin.coroutines.Continuation<*>?) : this(ride)

    override suspend fun invoke() {
        AppGlobals.rideRepository.requestPaymentWithFare(ride, 0.0, 0.0)
    }
}
