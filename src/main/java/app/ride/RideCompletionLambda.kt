/*
 * Suspend callback that ignores the given Ride and calls host.onRideCompleted().
 */
package app.ride

import com.seltetix.core.models.Ride

internal class RideCompletionLambda(
    private val host: RideScreen
) : suspend (Ride) -> Unit {
    override suspend fun invoke(ride: Ride) {
        host.onRideCompleted()
        Unit
    }
}
