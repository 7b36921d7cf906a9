/*
 * Handles the world rides query. On FAILED_PRECONDITION while filters are on, it switches off the
 * flag and re-subscribes without emitting. Otherwise it keeps rides from the last 15 minutes in
 * the given worlds, sorts them newest first and emits either them or the cached previous list,
 * which only changes on error-free snapshots.
 */
package app.driver2

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.seltetix.core.models.Ride
import kotlinx.coroutines.channels.ProducerScope
import java.util.Date

class RidesSnapshotListener(
    private val scope: ProducerScope<List<Ride>>,
    private val store: RideRepository,
    private val worldNames: List<String>,
    private val statuses: List<String>,
    private val retryFlag: Array<Boolean>,
    private val previous: Array<List<Ride>>,
    private val registration: Array<ListenerRegistration?>
) : EventListener<QuerySnapshot> {
    override fun onEvent(snapshot: QuerySnapshot?, error: FirebaseFirestoreException?) {
        // Any other error, or one after the fallback, goes on below and resends the previous list.
        if (error != null && retryFlag[0] &&
            error.code == FirebaseFirestoreException.Code.FAILED_PRECONDITION
        ) {
            // Fall back to the query without the time filter and ordering
            retryFlag[0] = false
            WorldRidesCollector.subscribe(scope, store, worldNames, statuses, retryFlag, registration, previous)
            return
        }

        // The cutoff is checked here too because the fallback query has no time filter.
        val cutoff = Date(System.currentTimeMillis() - 15 * 60 * 1000L)

        val rides = snapshot?.documents?.mapNotNull { doc ->
            store.parseRide(doc)?.copy(id = doc.id)
        }.orEmpty()

        // An empty worldNames accepts every ride, and a ride with no driverWorld always passes.
        val filteredRides = rides.filter { ride ->
            ride.createdAt.after(cutoff) &&
                    (worldNames.isEmpty() || ride.driverWorld.let { it == null || worldNames.contains(it.name) })
        }.sortedByDescending { it.createdAt }

        // Keep the previous list on errors and when none of the returned documents could be read
        val unreadCount = snapshot?.documents?.takeIf { it.isNotEmpty() && rides.isEmpty() }?.size ?: 0
        var emitted = previous[0]
        if (error == null && (unreadCount <= 0 || filteredRides.isNotEmpty())) {
            emitted = filteredRides
        }

        if (error == null) {
            previous[0] = emitted
        }
        scope.trySend(emitted)
    }
}
