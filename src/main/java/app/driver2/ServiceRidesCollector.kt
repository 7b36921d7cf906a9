/*
 * Streams pending or searching shipments created in the last 30 minutes. collect subscribes,
 * launches a ServiceRidesPoller that re-subscribes every ten minutes, and on close uses
 * CancelAction to stop the poller and remove the listener. The listener callback, the poller and
 * the close action all share retryFlag and the registration slot. After the first error the flag
 * stays false, so every later subscription uses the plain status query. The second
 * subscribeServiceRides overload keeps the same state in Ref holders.
 */
package app.driver2

import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.Shipment
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import java.util.Date

class ServiceRidesCollector(
    private val store: ShipmentRepository,
    private val serviceType: LogisticsServiceType
) {

    suspend fun collect(scope: ProducerScope<List<Shipment>>) {
        val registration = arrayOfNulls<ListenerRegistration>(1)
        val retryFlag = arrayOf(true)
        // Subscribing first means a listener exists during the ten minutes before the poller's
        // first tick.
        subscribeServiceRides(scope, store, serviceType, retryFlag, registration)
        val job = scope.launch {
            ServiceRidesPoller(registration, retryFlag, store, serviceType, scope).start()
        }
        // Cancels the poller and removes the listener the slot holds at close time.
        scope.awaitClose(CancelAction(job, registration, 0))
    }

    companion object {
        fun subscribeServiceRides(
            scope: ProducerScope<List<Shipment>>,
            repository: ShipmentRepository,
            serviceType: LogisticsServiceType,
            retryFlag: Array<Boolean>,
            registration: Array<ListenerRegistration?>,
        ) {
            registration[0]?.remove()
            // Fixed per subscription. A shipment 25 minutes old at subscribe time stays in the
            // list until the next re-subscribe, up to about 35 minutes old.
            val filterTime = Date(System.currentTimeMillis() - 30 * 60 * 1000L)
            val statuses = listOf("pending", "searching")

            var query = repository.shipments
                .whereIn("status", statuses)
            // The server-side filter and the cap at the 100 newest apply only until the first error.
            if (retryFlag[0]) {
                query = query.whereGreaterThan("createdAt", filterTime)
                    .orderBy("createdAt", Query.Direction.DESCENDING)
                    .limit(100)
            }

            registration[0] = query.addSnapshotListener { snapshot, error ->
                if (error != null) {
                    // The first error re-subscribes without the time filter, ordering and cap; an
                    // error on that plain query sends an empty list.
                    if (retryFlag[0]) {
                        retryFlag[0] = false
                        subscribeServiceRides(scope, repository, serviceType, retryFlag, registration)
                        return@addSnapshotListener
                    }
                    scope.trySend(emptyList())
                    return@addSnapshotListener
                }
                // Unmapped documents are dropped, and the createdAt check re-applies the window
                // that the fallback query lacks; no sort is applied here.
                val list = snapshot?.documents?.mapNotNull { doc ->
                    doc.toObject(Shipment::class.java)?.copy(id = doc.id)
                }?.filter { it.createdAt.after(filterTime) }.orEmpty()
                scope.trySend(list)
            }
        }

        /**
         * The same subscription with its state in references, the snapshots going to a [ShipmentListener]
         * (compatible services, newest 30 minutes, sorted); its fallback on FAILED_PRECONDITION comes back here.
         */
        fun subscribeServiceRides(
            scope: ProducerScope<Any>,
            repository: ShipmentRepository,
            serviceType: LogisticsServiceType,
            retryFlag: kotlin.jvm.internal.Ref.BooleanRef,
            registration: kotlin.jvm.internal.Ref.ObjectRef<Any>,
        ) {
            (registration.element as? ListenerRegistration)?.remove()
            var query = repository.shipments.whereIn("status", listOf("pending", "searching"))
            if (retryFlag.element) {
                // The cutoff is taken at call time, so each re-subscribe moves the window forward.
                query = query.whereGreaterThan("createdAt", Date(System.currentTimeMillis() - 30 * 60 * 1000L))
                    .orderBy("createdAt", Query.Direction.DESCENDING)
                    .limit(100)
            }
            registration.element = query.addSnapshotListener(ShipmentListener(scope, repository, serviceType, retryFlag, registration))
        }
    }
}
