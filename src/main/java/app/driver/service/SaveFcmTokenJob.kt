package app.driver.service

import app.firebase.FirebaseProvider
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await

class SaveFcmTokenJob(private val driverId: String, private val fcmToken: String) {
    suspend fun run() {
        try {
            FirebaseProvider.firestore().collection("drivers").document(driverId)
                .set(mapOf("fcmToken" to fcmToken), SetOptions.merge()).await()
        } catch (e: Exception) {
            return // Primary save to drivers collection failed
        }

        // Also copy the token into the users collection.
        try {
            FirebaseProvider.firestore().collection("users").document(driverId)
                .update("fcmToken", fcmToken).await()
        } catch (e: Exception) {
            // Ignored: the users copy is best-effort only.
        }
    }
}
