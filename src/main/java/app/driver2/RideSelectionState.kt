package app.driver2

import app.firebase.FirebaseProvider
import kotlinx.coroutines.tasks.await

/**
 * Warms Firestore's local cache when a session starts: the signed-in user's document (which lists
 * the driver's worlds) and the driver's rides, so the first screens read them without a round trip.
 */
class RideSelectionState {
    suspend fun startWorldCache() {
        val uid = FirebaseProvider.auth().currentUser?.uid ?: return
        FirebaseProvider.firestore().collection("users").document(uid).get().await()
    }

    suspend fun prepareRideCache() {
        val uid = FirebaseProvider.auth().currentUser?.uid ?: return
        FirebaseProvider.firestore().collection("rides").whereEqualTo("driverId", uid).get().await()
    }
}
