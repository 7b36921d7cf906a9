package app.driver3

import com.google.firebase.messaging.FirebaseMessaging
import tasks.TaskAwaiter

class FcmTokenDeleter(
    private val userId: String
) {
    // Each step runs even if an earlier one fails; failures are ignored.
    suspend fun run() {
        // An empty token is written to both repositories before the device's Firebase token is
        // deleted.
        runCatching { AppServices.userRepository.updateFcmToken(userId, "") }
        runCatching { AppServices.driverRepository.updateFcmToken(userId, "") }
        runCatching {
            val token = FirebaseMessaging.getInstance().deleteToken()
            TaskAwaiter.await(token)
        }
    }
}
