/*
 * Builds a Notification with the given id, title and message, stamped with the current time, and
 * saves it under userId through NotificationStore, dropping any exception.
 */
package app.driver.service

import app.driver2.NotificationStore
import com.seltetix.core.models.Notification

class SendNotificationJob(
    private val id: String,
    private val title: String,
    private val message: String,
    private val userId: String
) {
    suspend fun run() {
        try {
            val notification = Notification(
                id = id,
                title = title,
                message = message,
                createdAt = java.util.Date()
            )
            NotificationStore.saveNotification(userId, notification)
        } catch (e: Exception) {
            // Silently fail
        }
    }
}
