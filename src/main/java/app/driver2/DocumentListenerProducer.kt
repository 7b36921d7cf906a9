/*
 * Streams one user document, chosen by userId, into a producer scope through a
 * FirestoreEventHandler.
 */
package app.driver2

import com.google.firebase.firestore.DocumentSnapshot
import com.seltetix.core.models.User
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class DocumentListenerProducer(
    private val usersRepo: UserRepository,
    private val userId: String
) {
    suspend fun ProducerScope<User?>.produce() {
        val registration = usersRepo.usersCollection
            .document(userId)
            .addSnapshotListener(FirestoreEventHandler(4, this, usersRepo))
        // Suspends so the listener stays registered until the channel closes or is cancelled, then
        // removes it.
        awaitClose { registration.remove() }
    }
}
