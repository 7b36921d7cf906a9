/*
 * Turns snapshot listener callbacks on one config document into a flow, mapping each snapshot to
 * SafetyConfig.
 */
package app.driver2

import app.firebase.FirebaseProvider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits the `app_config/safety` document while collected; the snapshot listener is
 * removed when collection stops.
 */
internal fun safetyConfigFlow(): Flow<SafetyConfig?> = callbackFlow {
    val registration = FirebaseProvider.firestore()
        .collection("app_config").document("safety")
        .addSnapshotListener { snap, error ->
            if (error != null || snap == null || !snap.exists()) {
                trySend(null)
                return@addSnapshotListener
            }
            trySend(snap.toObject(SafetyConfig::class.java))
        }
    awaitClose { registration.remove() }
}
