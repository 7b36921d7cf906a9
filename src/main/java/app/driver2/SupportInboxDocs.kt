package app.driver2

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import java.util.Date

/** A date field stored as a Timestamp, a Date or epoch milliseconds; null otherwise. */
fun DocumentSnapshot.dateField(name: String): Date? = when (val value = get(name)) {
    is Timestamp -> value.toDate()
    is Date -> value
    is Number -> Date(value.toLong())
    else -> null
}

/**
 * Reads a support inbox document, or a ride chat (named by its passenger, `passengerName`); the last message time stands
 * in when it has no `updatedAt`.
 */
fun DocumentSnapshot.parseSupportInboxDocRaw(): SupportInboxDocRaw = SupportInboxDocRaw(
    id = id,
    senderName = listOf("senderName", "passengerName").firstNotNullOfOrNull { getString(it)?.takeIf(String::isNotBlank) },
    senderRole = (getString("lastSenderRole") ?: getString("senderRole"))?.takeIf { it.isNotBlank() },
    messages = get("messages") as? List<*> ?: emptyList<Any?>(),
    fallbackDate = dateField("lastMessageAt") ?: dateField("createdAt"),
)
