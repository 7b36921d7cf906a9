/*
 * When invoked as a suspend block, cancels the given ride on the driver's side with a passenger
 * no-show reason.
 */
package app.driver3

import app.driver2.RideRepository
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope

class PassengerNoShowLambda(
    private val service: RideRepository,
    private val ride: Ride,
    private val fee: Double
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A fee of zero or less is sent as null.
        service.cancelRideByDriver(ride.id, reason = "Passenger no-show", fee = if (fee > 0) fee else null)
    }

    /**
     * The continuation argument is dropped; only service, ride and fee are kept.
     */
    constructor(service: RideRepository, ride: Ride, fee: Double, continuation: kotlin.coroutines.Continuation<*>?) :
        this(service, ride, fee)
}
