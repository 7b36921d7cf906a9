/*
 * Runs as the child job that WorldRidesCollector.collect launches. Each tick calls
 * WorldRidesCollector.subscribe with the shared holders, which removes the old listener,
 * recomputes the 15-minute cutoff and keeps the current filter flag.
 */
package app.driver2

import com.google.firebase.firestore.ListenerRegistration
import com.seltetix.core.models.Ride
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

/** Re-subscribes the world rides query every ten minutes. */
class PollingLoop(
    private val registration: Array<ListenerRegistration?>,
    private val retryFlag: Array<Boolean>,
    private val store: RideRepository,
    private val statuses: List<String>,
    private val previous: Array<List<Ride>>,
    private val scope: ProducerScope<List<Ride>>,
    private val worldNames: List<String>
) {
    suspend fun start() {
        while (true) {
            // 10 × 60 × 1000 = 600,000 ms. delay is cancellable, so cancelling the job from
            // CancelAction ends this otherwise endless loop.
            delay(10 * 60 * 1000L)
            WorldRidesCollector.subscribe(scope, store, worldNames, statuses, retryFlag, registration, previous)
        }
    }
}
