package app.driver3

import app.driver2.RideRepository
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that calculates the fare of a ride at its final position. */
class RideStatusLambda(
    val repository: RideRepository,
    val ride: Ride,
    val latitude: Double,
    val longitude: Double,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Any exception from calculateFare propagates to the coroutine that launched this body.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        repository.calculateFare(ride, latitude, longitude)
    }

    constructor(repository: RideRepository, ride: Ride, latitude: Double, longitude: Double,
        continuation: kotlin.coroutines.Continuation<*>?) : this(repository, ride, latitude, longitude)
}
