/*
 * Manages per-ride text chats in the rideChats collection, keyed by the id of the ride or shipment
 * they belong to. sendMessage runs a transaction that checks the ride's status and membership,
 * enforces a per-role character budget, creates the chat on first use and appends the message.
 * toRideChat and readDate turn a chat snapshot into a RideChat with defaults for missing fields.
 * isChatExpired judges expiry from the chat when it exists, otherwise from the ride's completion
 * time.
 */
package app.driver2

import app.driver2.RideChat
import app.firebase.FirebaseProvider
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.tasks.await
import java.util.Date
import java.util.Locale
import java.util.UUID

class RideChatRepository {
    /**
     * Chat document ids are the raw id passed in, prefix included, so a shipment chat is stored
     * under its shipment_-prefixed id.
     */
    val chatCollection = FirebaseProvider.firestore().collection("rideChats")
    private val shipmentPrefix = "shipment_"

    // Ids carrying the shipment prefix point to a shipment, all others to a ride.
    private fun rideChatDocument(rideId: String) =
        if (rideId.startsWith(shipmentPrefix)) {
            // The prefix is stripped, so shipment_ab12 reads shipments/ab12.
            FirebaseProvider.firestore()
                .collection("shipments")
                .document(rideId.removePrefix(shipmentPrefix))
        } else {
            FirebaseProvider.firestore().collection("rides").document(rideId)
        }
    companion object {
    /**
     * Accepts a Firestore Timestamp, a Date, or a number taken as epoch milliseconds; any other or
     * missing value gives null.
     */
    fun readDate(snapshot: DocumentSnapshot, field: String): Date? {
        val value = snapshot.get(field)
        return when (value) {
            is Timestamp -> value.toDate()
            is Date -> value
            is Number -> Date(value.toLong())
            else -> null
        }
    }
    }

    fun DocumentSnapshot.toRideChat(): RideChat {
        // Non-map entries are dropped; a missing or non-list messages field gives an empty list.
        val messageList = (get("messages") as? List<*>)?.filterIsInstance<Map<String, Any?>>() ?: emptyList()
        // Missing fields fall back to defaults: rideId to the document id, counters to 0,
        // charLimit to 100, unlocked, and createdAt to the current time.
        return RideChat(
            rideId = getString("rideId") ?: id,
            passengerId = getString("passengerId").orEmpty(),
            driverId = getString("driverId").orEmpty(),
            passengerName = getString("passengerName").orEmpty(),
            driverName = getString("driverName").orEmpty(),
            messages = messageList,
            passengerCharsUsed = getLong("passengerCharsUsed")?.toInt() ?: 0,
            driverCharsUsed = getLong("driverCharsUsed")?.toInt() ?: 0,
            charLimit = getLong("charLimit")?.toInt() ?: 100,
            isLocked = getBoolean("isLocked") ?: false,
            createdAt = readDate(this, "createdAt") ?: Date(),
            rideCompletedAt = readDate(this, "rideCompletedAt")
        )
    }

    /**
     * Blank text returns without writing; otherwise the call fails when the ride is missing,
     * cancelled or expired, the sender is not in the ride, or the text exceeds the sender's
     * remaining characters.
     */
    suspend fun sendMessage(rideId: String, senderId: String, text: String) {
        val messageId = UUID.randomUUID().toString()
        // Trimming comes first, so surrounding whitespace neither counts toward the budget nor
        // makes a message non-blank.
        val msgText = text.trim()
        if (msgText.isEmpty()) return
        val chatDoc = chatCollection.document(rideId)
        val rideDoc = rideChatDocument(rideId)
        val firestore = FirebaseProvider.firestore()

        // All reads happen before any write, as Firestore transactions require, and the function
        // may rerun on contention, so checks and counter updates stay consistent.
        firestore.runTransaction { transaction ->
            val rideSnapshot = transaction.get(rideDoc)
            // A missing ride document or status field gives an empty status, which is reported as
            // not found.
            val status = rideSnapshot.getString("status")?.trim()?.lowercase(Locale.ROOT).orEmpty()
            if (status.isEmpty()) {
                throw IllegalStateException("Ride not found")
            }
            val terminalStatuses = setOf("cancelled", "expired")
            if (status in terminalStatuses) {
                throw IllegalStateException("Chat not available for terminal rides")
            }

            val passengerId = rideSnapshot.getString("passengerId").orEmpty()
            val driverId = rideSnapshot.getString("driverId").orEmpty()
            val passengerName = rideSnapshot.getString("passengerName").orEmpty()
            val driverName = rideSnapshot.getString("driverName").orEmpty()
            // The passenger match is checked first, so a sender equal to both ids counts as
            // passenger.
            val isPassenger = senderId == passengerId
            if (!isPassenger && senderId != driverId) {
                throw IllegalStateException("User not part of ride")
            }

            val chatSnapshot = transaction.get(chatDoc)
            val charLimit = (chatSnapshot.getLong("charLimit")?.toInt() ?: 100).coerceAtLeast(1)
            val passengerUsed = chatSnapshot.getLong("passengerCharsUsed")?.toInt() ?: 0
            val driverUsed = chatSnapshot.getLong("driverCharsUsed")?.toInt() ?: 0
            // Budgets are per role: with limit 100 and 92 used, 8 remain and a 9-character message
            // is rejected.
            val remaining = charLimit - if (isPassenger) passengerUsed else driverUsed
            val charsToConsume = msgText.length
            if (charsToConsume > remaining) {
                throw IllegalStateException(
                    "You only have $remaining characters remaining. Please shorten your message."
                )
            }

            val messageData = mapOf(
                "id" to messageId,
                "senderId" to senderId,
                "senderType" to if (isPassenger) "passenger" else "driver",
                "text" to msgText,
                "timestamp" to Timestamp.now(),
                "charsConsumed" to charsToConsume,
                "flagged" to false,
                "flagReason" to null
            )

            // Only the sender's counter changes; arrayUnion appends the message, whose UUID keeps
            // it distinct from earlier entries.
            val updates = mapOf(
                (if (isPassenger) "passengerCharsUsed" else "driverCharsUsed") to
                    if (isPassenger) passengerUsed + charsToConsume else driverUsed + charsToConsume,
                "messages" to FieldValue.arrayUnion(messageData),
                "updatedAt" to FieldValue.serverTimestamp()
            )

            // A missing chat reads its counters as 0 and its limit as 100, matching the base data
            // created here before the update in the same transaction.
            if (!chatSnapshot.exists()) {
                val baseData = mapOf(
                    "rideId" to rideId,
                    "passengerId" to passengerId,
                    "driverId" to driverId,
                    "passengerName" to passengerName,
                    "driverName" to driverName,
                    "messages" to emptyList<Map<String, Any?>>(),
                    "passengerCharsUsed" to 0,
                    "driverCharsUsed" to 0,
                    "charLimit" to 100,
                    "isLocked" to false,
                    "createdAt" to FieldValue.serverTimestamp(),
                    "updatedAt" to FieldValue.serverTimestamp()
                )
                transaction.set(chatDoc, baseData)
            }
            // Applied after the set, so the new counter and appended message land on the freshly
            // created document too.
            transaction.update(chatDoc, updates)
        }.await()
    }

    suspend fun isChatExpired(rideId: String): Boolean {
        // An existing chat decides expiry through RideChat.isExpired at the current time.
        val chatSnapshot = chatCollection.document(rideId).get().await()
        if (chatSnapshot.exists()) {
            val chat = chatSnapshot.toRideChat()
            return chat.isExpired(Date())
        }
        // Without a chat, only a completed ride can be expired; completed with no completedAt
        // counts as expired.
        val rideSnapshot = rideChatDocument(rideId).get().await()
        val status = rideSnapshot.getString("status")?.trim()?.lowercase(Locale.ROOT).orEmpty()
        if (status != "completed") return false
        val completedAt = readDate(rideSnapshot, "completedAt") ?: return true
        // Milliseconds to hours: 90,000,000 ms gives 25 hours, which exceeds 24, so the chat is
        // expired.
        val hours = (Date().time - completedAt.time) / 3_600_000.0
        return hours > 24
    }
}
