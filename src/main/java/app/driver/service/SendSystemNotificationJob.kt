/*
 * Saves a system-type Notification with the given title and message, stamped now, for userId
 * through NotificationStore. Unlike SendNotificationJob it passes no id, so the constructor's
 * default is used.
 */
package app.driver.service

import app.driver2.NotificationStore
import com.seltetix.core.models.Notification
import com.seltetix.core.models.NotificationType

class SendSystemNotificationJob(
    private val userId: String,
    private val title: String,
    private val message: String
) {
    suspend fun run() {
        // Failures are swallowed
        runCatching {
            val notification = Notification(
                title = title,
                message = message,
                type = NotificationType.system,
                createdAt = java.util.Date()
            )
            NotificationStore.saveNotification(userId, notification)
        }
    }
}
