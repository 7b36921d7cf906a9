package app.driver2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Registers a snapshot listener on the document [documentId] and suspends
 * until the channel is closed.
 */
internal class DocumentWatchLambda(
    private val reader: DocumentReader,
    private val documentId: String,
) : suspend (ProducerScope<Any>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any>) {
        val listener = reader.shipments.document(documentId).addSnapshotListener(
            FirestoreEventHandler(3, scope, reader)
        )
        // The block runs once the channel closes or the collector cancels, and receives the
        // listener registered above.
        scope.awaitClose(
            CloseOnCancelBlock(listener, 3)
        )
    }
}
