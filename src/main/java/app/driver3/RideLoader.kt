package app.driver3

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import flows.collectEach

/**
 * Collects the ride stream for [rideId] and hands it to [RideNotificationCanceller].
 */
class RideLoader(val context: Context, val rideId: String) {
    /**
     * Suspends until the ride flow completes; each emission goes to a canceller bound to this
     * scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = DriverSession.current.rideFlow(rideId)
        flow.collectEach(RideNotificationCanceller(scope, context)::invoke)
    }
}
