package app.driver2

import app.firebase.FirebaseProvider
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class DemandHotspotsProducer {
    suspend fun ProducerScope<HomeHotspotRepository.DemandHotspotsConfig?>.produce() {
        val registration = FirebaseProvider.firestore()
            .collection("app_config")
            .document("demand_hotspots")
            .addSnapshotListener(ShipmentSnapshotListener(this, 2))
        // Keeps the producer alive until the channel closes, then removes the listener.
        awaitClose { registration.remove() }
    }
}
