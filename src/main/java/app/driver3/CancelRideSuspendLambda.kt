package app.driver3

import app.driver2.RideRepository
import com.seltetix.core.models.Ride

/**
 * Cancels the ride as the driver, passing the final fare only when it is positive.
 */
class CancelRideSuspendLambda(
    private val repository: RideRepository,
    private val ride: Ride,
    private val reason: String,
    private val finalFareAmount: Double
) {
    suspend fun run(): Unit {
        // A fare of zero or less, or NaN (the comparison is false), is passed as null instead of
        // an amount.
        val finalFareParam: Double? = if (finalFareAmount > 0) finalFareAmount else null
        repository.cancelRideByDriver(
            rideId = ride.id,
            reason = reason,
            fee = finalFareParam
        )
    }
}
