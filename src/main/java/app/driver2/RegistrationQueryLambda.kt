/*
 * Listens to the single document docId in the repository's drivers collection, forwarding
 * snapshots into the producer scope and suspending in ChannelAwaiter.awaitClose.
 */
package app.driver2

import channels.ChannelAwaiter
import kotlinx.coroutines.channels.ProducerScope as ProducerChannel

class RegistrationQueryLambda(private val repository: DriverRepository, private val docId: String) {
    suspend fun invoke(scope: ProducerChannel<*>) {
        val query = repository.driversCollection.document(docId)
        val registration = query.addSnapshotListener(SnapshotForwarder(2, scope, repository))
        ChannelAwaiter.awaitClose(scope, QueryFlow(registration, 2))
    }
}
