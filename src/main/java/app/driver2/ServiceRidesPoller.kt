/*
 * Re-subscribes the service shipments query every ten minutes so its 30-minute cutoff moves
 * forward. It reuses the collector's registration slot and retryFlag.
 */
package app.driver2

import com.google.firebase.firestore.ListenerRegistration
import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.Shipment
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

class ServiceRidesPoller(
    private val registration: Array<ListenerRegistration?>,
    private val retryFlag: Array<Boolean>,
    private val store: ShipmentRepository,
    private val serviceType: LogisticsServiceType,
    private val scope: ProducerScope<List<Shipment>>
) {
    suspend fun start() {
        while (true) {
            // 600,000 ms between rounds. Cancelling the job ends the loop at this delay.
            delay(10 * 60 * 1000L)
            // Removes the current listener first, and keeps the plain query if the flag was
            // already cleared.
            ServiceRidesCollector.subscribeServiceRides(
                scope = scope,
                repository = store,
                serviceType = serviceType,
                retryFlag = retryFlag,
                registration = registration
            )
        }
    }
}
