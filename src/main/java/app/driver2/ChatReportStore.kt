/*
 * Builds a chat report from the signed-in user as a driver and adds it as a new auto-ID document
 * with status open and a server-assigned timestamp.
 */
package app.driver2

import app.firebase.FirebaseProvider
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.tasks.await

/**
 * Stores user-submitted chat reports in `chat_reports`.
 */
class ChatReportStore {
    private val collection = FirebaseProvider.firestore().collection("chat_reports")

    suspend fun reportChat(
        chatId: String,
        rideId: String,
        customerId: String,
        reason: String,
        details: String?,
    ) {
        // With no signed-in user this throws IllegalStateException before any write.
        val uid = FirebaseProvider.auth().currentUser?.uid ?: error("Not authenticated")
        val report = mutableMapOf<String, Any>(
            "chatId" to chatId,
            "rideId" to rideId,
            "reporterId" to uid,
            "reporterRole" to "driver",
            "reportedUserId" to customerId,
            "reason" to reason,
            "status" to "open",
            "createdAt" to FieldValue.serverTimestamp(),
        )
        // Null or blank details are left out; other values are stored trimmed, e.g. " rude "
        // becomes "rude".
        if (!details.isNullOrBlank()) report["details"] = details.trim()
        collection.add(report).await()
    }
}
