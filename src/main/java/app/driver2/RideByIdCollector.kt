/*
 * Streams one ride document by id, emitting null whenever it is absent or unreadable.
 */
package app.driver2

import com.seltetix.core.models.Ride
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class RideByIdCollector(
    private val store: RideRepository,
    private val rideId: String
) {

    suspend fun collect(scope: ProducerScope<Ride?>) {
        // A blank id never reaches Firestore; it yields a single null and closes the channel.
        if (rideId.isBlank()) {
            scope.trySend(null)
            scope.close()
            return
        }
        val registration = store.ridesCollection.document(rideId)
            .addSnapshotListener { snapshot, _ ->
                val ride = snapshot?.let { doc -> store.parseRide(doc)?.copy(id = doc.id) }
                scope.trySend(ride)
            }
        scope.awaitClose { registration.remove() }
    }
}
