package app.driver2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Streams one document of the repository's collection until the channel closes. */
suspend fun ProducerScope<Any?>.snapshotCollector(repo: RideChatRepository, documentId: String) {
    val registration = repo.chatCollection.document(documentId).addSnapshotListener(DocumentListener(0, this, repo))
    // Suspends until the channel closes or the collector cancels. The registration goes to the
    // closer run at that point.
    awaitClose(RegistrationCloser(registration, 0))
}
