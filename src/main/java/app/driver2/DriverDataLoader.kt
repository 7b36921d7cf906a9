/*
 * Streams the signed-in user's driver document into this producer through a snapshot listener,
 * detaching the listener when the producer closes.
 */
package app.driver2

import app.firebase.FirebaseProvider
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Any?>.loadDriverData(driverRepository: DriverRepository) {
    // With no signed-in user, emit null once and hold the channel open until closed.
    val userId = FirebaseProvider.auth.currentUser?.uid ?: run {
        trySend(null)
        awaitClose { }
        return
    }

    val registration = DriverRepository.driverDocument(userId)
        .addSnapshotListener(DriverSnapshotListener(this, driverRepository, 6))
    awaitClose { registration.remove() }
}
