/*
 * Writes one notification under the user's notifications subcollection, keeping the stored id
 * field equal to the document id.
 */
package app.driver2

import app.firebase.FirebaseProvider
import com.seltetix.core.models.Notification
import kotlinx.coroutines.tasks.await

/**
 * Central persistence for driver in-app notifications, stored in Firestore under
 * `users/{uid}/notifications`.
 */
object NotificationStore {

    private fun notificationsRef(uid: String) = FirebaseProvider.firestore()
        .collection("users").document(uid)
        .collection("notifications")

    suspend fun saveNotification(uid: String, notification: Notification) {
        // A blank id gets a fresh Firestore auto-ID; a non-blank id is reused, so saving it again
        // overwrites that same document.
        val notificationId = notification.id.takeIf { it.isNotBlank() }
            ?: notificationsRef(uid).document().id
        notificationsRef(uid).document(notificationId)
            .set(notification.copy(id = notificationId))
            .await()
    }
}
