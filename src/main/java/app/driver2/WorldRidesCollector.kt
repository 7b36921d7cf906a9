/*
 * Streams rides with pending, requested or searching status from the last 15 minutes, limited to
 * the given worlds. collect subscribes, starts a PollingLoop that re-subscribes every ten minutes,
 * and closes through CancelAction. All of them share the previous list, the registration slot and
 * the useFilters flag. A RidesSnapshotListener does the client-side filtering and may itself
 * re-subscribe without filters.
 */
package app.driver2

import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.Ride
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import java.util.Date

class WorldRidesCollector(
    private val worlds: List<DriverWorld>,
    private val store: RideRepository
) {

    suspend fun collect(scope: ProducerScope<List<Ride>>) {
        // The listener matches these names against each ride's driverWorld name; an empty list
        // accepts all worlds.
        val worldNames = worlds.map { it.name }
        val statuses = listOf("pending", "requested", "searching")

        // Holds the last list emitted without error, which error snapshots resend.
        val previous = arrayOf<List<Ride>>(emptyList())
        val registration = arrayOfNulls<ListenerRegistration>(1)
        // Cleared only by the listener on FAILED_PRECONDITION, and never set back.
        val useFilters = arrayOf(true)

        subscribe(scope, store, worldNames, statuses, useFilters, registration, previous)
        val job = scope.launch {
            PollingLoop(registration, useFilters, store, statuses, previous, scope, worldNames).start()
        }
        scope.awaitClose(CancelAction(job, registration, 1))
    }

    companion object {
        fun subscribe(
            scope: ProducerScope<List<Ride>>,
            store: RideRepository,
            worldNames: List<String>,
            statuses: List<String>,
            useFilters: Array<Boolean>,
            registration: Array<ListenerRegistration?>,
            previous: Array<List<Ride>>
        ) {
            registration[0]?.remove()
            // Recomputed on every call, so the poller's re-subscribe moves the window forward.
            val cutoffTime = Date(System.currentTimeMillis() - 15 * 60 * 1000L)

            var query: Query = store.ridesCollection.whereIn("status", statuses)
            if (useFilters[0]) {
                // Descending order with limit 100 returns the 100 newest rides in the window; the
                // listener filters again and sorts newest first.
                query = query.whereGreaterThan("createdAt", cutoffTime)
                    .orderBy("createdAt", Query.Direction.DESCENDING)
                    .limit(100)
            }

            // The new listener's registration replaces the one removed above, so CancelAction and
            // the next subscribe see it.
            registration[0] = query.addSnapshotListener(
                RidesSnapshotListener(scope, store, worldNames, statuses, useFilters, previous, registration)
            )
        }
    }
}
