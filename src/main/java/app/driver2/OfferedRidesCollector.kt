/*
 * Streams rides whose given field equals the driver id and whose status is "offered". It caches
 * the last good list in a one-slot array so that an error resends that list instead of clearing
 * it.
 */
package app.driver2

import com.google.firebase.firestore.ListenerRegistration
import com.seltetix.core.models.Ride
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class OfferedRidesCollector(
    private val store: RideRepository,
    private val field: String,
    private val driverId: String
) {

    suspend fun collect(scope: ProducerScope<List<Ride>>) {
        val previous = arrayOf<List<Ride>>(emptyList())
        val registration = arrayOfNulls<ListenerRegistration>(1)
        registration[0] = store.rideOffersCollection
            .whereEqualTo(field, driverId)
            .whereEqualTo("status", "offered")
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    // Before any successful snapshot this resends the empty starting list.
                    scope.trySend(previous[0])
                    return@addSnapshotListener
                }
                // Rides that parseRide can't read are left out.
                val list = snapshot?.documents.orEmpty().mapNotNull { doc ->
                    store.parseRide(doc)?.copy(id = doc.id)
                }
                previous[0] = list
                scope.trySend(list)
            }
        scope.awaitClose { registration[0]?.remove() }
    }
}
