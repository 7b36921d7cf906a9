package app.driver2

import channels.ChannelAwaiter
import kotlinx.coroutines.channels.ProducerScope as ProducerChannel
import com.google.firebase.firestore.A_2

class ActiveStatusQueryLambda(private val repository: ActiveStatusRepository) {
    /**
     * Listens to `Active` entries ordered by `createdAt` (newest first) until the scope is closed.
     */
    suspend fun invoke(scope: ProducerChannel<*>) {
        val query = repository.collection
            .j("Active", "status")
            .f("createdAt", A_2.DESCENDING)

        val listener = query.a(ShipmentSnapshotListener(scope, 0))

        // The listener registration is wrapped in a handle and passed here, tying its lifetime to
        // the scope's.
        ChannelAwaiter.awaitClose(scope, ListenerHandle(listener, 0))
    }
}
