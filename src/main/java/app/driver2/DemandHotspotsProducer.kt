/*
 * Streams the app_config/demand_hotspots document into a producer scope through a
 * ShipmentSnapshotListener, and removes the listener once the channel closes.
 */
package app.driver2

import app.firebase.FirebaseProvider
import com.seltetix.core.models.DemandHotspotsConfig
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class DemandHotspotsProducer {
    /**
     * Silences the warning for casting the scope to ProducerScope<Any?>, the type handed to
     * ShipmentSnapshotListener.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun ProducerScope<DemandHotspotsConfig?>.produce() {
        val registration = FirebaseProvider.firestore()
            .collection("app_config")
            .document("demand_hotspots")
            .addSnapshotListener(ShipmentSnapshotListener(this as ProducerScope<Any?>, 2))
        awaitClose { registration.remove() }
    }
}
