package app.driver3

import app.driver2.RideRepository
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope

/**
 * Records the driver's horn on the ride. runCatching catches every exception, cancellation
 * included, so none reaches the caller.
 */
internal fun stampDriverHorn(repository: RideRepository, ride: Ride): suspend CoroutineScope.() -> Unit = {
    // Failures are ignored
    runCatching { repository.updateLastDriverHorn(ride.id) }
}
