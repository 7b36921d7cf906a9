/*
 * Streams one driver's shipments into a producer channel from a Firestore snapshot listener. The
 * first query orders by createdAt and is capped at 100. A listener error re-subscribes from inside
 * the callback with the plain driverId query. The nested subscribe, its callback and the close
 * handler share the useFilters flag and the one-slot registration array, so the handler removes
 * whichever listener is current.
 */
package app.driver2

import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.seltetix.core.models.Shipment
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class DriverRidesCollector(
    private val store: ShipmentRepository,
    private val driverId: String
) {

    suspend fun collect(scope: ProducerScope<List<Shipment>>) {
        // Set to false on the first error and never reset, so the fallback happens at most once
        // per collect call.
        var useFilters = true
        val registration = arrayOfNulls<ListenerRegistration>(1)

        fun subscribe() {
            // Drops the earlier listener so only one feeds the channel; the slot is null on the
            // first call.
            registration[0]?.remove()
            val query = if (useFilters) {
                store.shipments
                    .whereEqualTo("driverId", driverId)
                    .orderBy("createdAt", Query.Direction.DESCENDING)
                    .limit(100)
            } else {
                store.shipments.whereEqualTo("driverId", driverId)
            }

            registration[0] = query.addSnapshotListener { snapshot, error ->
                if (error != null) {
                    // With filters on, an error only triggers the fallback; a second error, on the
                    // plain query, sends an empty list.
                    if (useFilters) {
                        useFilters = false
                        subscribe()
                        return@addSnapshotListener
                    }
                    scope.trySend(emptyList())
                    return@addSnapshotListener
                }
                // Documents that don't map are dropped and the id comes from the document. Sorting
                // here gives both query shapes the same newest-first order, and a null snapshot
                // yields an empty list.
                val list = snapshot?.documents?.mapNotNull { doc ->
                    doc.toObject(Shipment::class.java)?.copy(id = doc.id)
                }?.sortedByDescending { it.createdAt.time }.orEmpty()
                scope.trySend(list)
            }
        }

        subscribe()
        // Reads the slot only when the channel closes, so a listener swapped in by the fallback is
        // still the one removed.
        scope.awaitClose { registration[0]?.remove() }
    }

    companion object {
        /**
         * Subscribes to the shipments of [driverId] with its state in references, the snapshots going to a
         * [ShipmentListener]: ordered and capped while [retryFlag] holds, the plain query after its fallback.
         */
        fun subscribeDriverRides(
            scope: ProducerScope<Any>,
            repository: ShipmentRepository,
            driverId: String,
            retryFlag: kotlin.jvm.internal.Ref.BooleanRef,
            registration: kotlin.jvm.internal.Ref.ObjectRef<Any>,
        ) {
            (registration.element as? ListenerRegistration)?.remove()
            var query: Query = repository.shipments.whereEqualTo("driverId", driverId)
            // Ordering and the 100 cap are added only while the flag holds.
            if (retryFlag.element) query = query.orderBy("createdAt", Query.Direction.DESCENDING).limit(100)
            registration.element = query.addSnapshotListener(ShipmentListener(scope, repository, driverId, retryFlag, registration))
        }
    }
}
