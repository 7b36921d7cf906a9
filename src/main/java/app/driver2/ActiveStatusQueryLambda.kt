/*
 * Streams snapshots of documents whose status is "Active", newest createdAt first, into the given
 * producer scope, and keeps the listener registered while suspended in ChannelAwaiter.awaitClose.
 */
package app.driver2

import channels.ChannelAwaiter
import kotlinx.coroutines.channels.ProducerScope as ProducerChannel
import com.google.firebase.firestore.Query

class ActiveStatusQueryLambda(private val repository: ActiveStatusRepository) {
    /**
     * Listens to `Active` entries ordered by `createdAt` (newest first) until the scope is closed.
     */
    suspend fun invoke(scope: ProducerChannel<*>) {
        val query = repository.collection
            .whereEqualTo("status", "Active")
            .orderBy("createdAt", Query.Direction.DESCENDING)

        @Suppress("UNCHECKED_CAST")
        val listener = query.addSnapshotListener(ShipmentSnapshotListener(scope as ProducerChannel<Any?>, 0))

        // The listener registration is wrapped in a handle and passed along so it is tied to the
        // scope's closing.
        ChannelAwaiter.awaitClose(scope, ListenerHandle(listener, 0))
    }
}
