package app.driver2

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Listens to the newest 100 shipment offers (by `createdAt`, descending) and emits each snapshot's
 * documents; the Firestore listener is removed when the flow is closed.
 */
internal fun NotificationStore.getShipmentOffersFlow(driverId: String): Flow<List<DocumentSnapshot>> = callbackFlow {
    val registration = query(driverId)
        .orderBy("createdAt", Query.Direction.DESCENDING)
        .limit(100L)
        .addSnapshotListener { snapshot, error ->
            if (error != null) {
                // A listener error ends the flow with that exception; awaitClose then removes the
                // listener.
                close(error)
                return@addSnapshotListener
            }
            // trySend never blocks the listener. If the flow's buffer is full, the snapshot is
            // dropped, and a null snapshot sends an empty list.
            trySend(snapshot?.documents.orEmpty())
        }
    awaitClose { registration.remove() }
}
