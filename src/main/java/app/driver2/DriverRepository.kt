package app.driver2

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await

class DriverRepository {

    fun inboxDocument(userId: String): DocumentReference {
        return FirebaseProvider.firestore()
            .collection("support_inbox")
            .document(userId)
    }

    // Resets the user's unread counter and marks every message not sent by the user as read
    suspend fun markMessagesRead() {
        // Without a signed-in user nothing is written.
        val userId = FirebaseProvider.auth().currentUser?.uid ?: return

        // Each step swallows its own failure, so the counter reset stands even if the read-flag
        // pass below fails.
        runCatching {
            inboxDocument(userId)
                .set(
                    mapOf(
                        "unreadForUser" to 0
                    ),
                    SetOptions.merge()
                )
                .await()
        }

        runCatching {
            val unread = inboxDocument(userId)
                .collection("messages")
                .whereEqualTo("read", false)
                .get()
                .await()

            val firestore = FirebaseProvider.firestore()
            val batch = firestore.batch()

            var hasWrites = false
            unread.documents.forEach { doc ->
                val role = doc.getString("senderRole")?.lowercase()
                if (role == "user") {
                    // never mark user-authored messages as read in bulk
                    return@forEach
                }

                batch.update(doc.reference, "read", true)
                hasWrites = true
            }

            // When every unread message came from the user, the batch stays empty and is not
            // committed.
            if (hasWrites) {
                batch.commit().await()
            }
        }
    }

    suspend fun sendMessage(text: String) {
        val trimmed = text.trim()
        // Blank or whitespace-only input sends nothing, and stored text is always trimmed.
        if (trimmed.isEmpty()) return

        val userId = FirebaseProvider.auth().currentUser?.uid ?: return

        // The sentinel is filled in by the server per write, so the message and the summary can
        // get slightly different times.
        val now = FieldValue.serverTimestamp()

        // The message is stored before the summary, so if this add throws, the inbox summary is
        // left unchanged.
        inboxDocument(userId)
            .collection("messages")
            .add(
                mapOf(
                    "text" to trimmed,
                    "senderRole" to "user",
                    "createdAt" to now,
                    "read" to false
                )
            )
            .await()

        inboxDocument(userId)
            .set(
                mapOf(
                    "lastMessageText" to trimmed,
                    "lastMessageAt" to now,
                    "lastSenderRole" to "user",
                    "updatedAt" to now
                ),
                SetOptions.merge()
            )
            .await()
    }
}
