package app.driver2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Streams the repository's documents matched for the given driver until the channel closes. */
suspend fun ProducerScope<Any?>.driverCollector(repo: RideChatRepository, driverId: String) {
    val registration = repo.chatCollection.whereEqualTo("driverId", driverId)
        .addSnapshotListener(FirestoreListener(this, 1))
    // The closer receives the registration and runs once the channel closes or the collector
    // cancels.
    val closer = ListenerCallback(registration, 1)
    awaitClose(closer)
}
