/*
 * Turns Firestore snapshot events into values sent on a producer channel, with kind choosing how
 * to read them: 0 reads a messages array from one document, 1 reads one message per query
 * document, and any other value builds a raining-by-city map. Kinds 0 and 1 share a BooleanRef
 * that kind 0 sets from whether its document exists and kind 1 reads before emitting. Results go
 * out with trySend, so a full or closed channel drops them instead of suspending.
 */
package app.driver2

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.seltetix.core.models.ChatMessage
import java.io.Serializable
import java.util.Date
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import pricing.PricingConfig

@Suppress("UNCHECKED_CAST")
class ChatSnapshotListener<T>(
    private val state: Serializable,
    private val sink: ProducerScope<*>,
    private val product: Any,
    private val kind: Int,
) : EventListener<T> {
    override fun onEvent(value: T?, error: FirebaseFirestoreException?) {
        when (kind) {
            0 -> {
                if (error != null) return
                val doc = value as? DocumentSnapshot
                // A null value, a non-document value or a missing document all clear the flag, so
                // later kind-1 events are emitted again.
                val exists = doc?.exists() == true
                (state as Ref.BooleanRef).element = exists
                if (exists) {
                    requireNotNull(doc)
                    // A missing or non-list field gives an empty list, so an existing document
                    // with no messages still sends an empty list.
                    val raw = doc.get("messages") as? List<*> ?: emptyList<Any>()
                    val messages = raw.mapNotNull { item ->
                        val map = item as? Map<*, *> ?: return@mapNotNull null
                        // Entries that are not maps, or that have neither a string content nor a
                        // string text, are dropped.
                        val content = map["content"] as? String ?: map["text"] as? String
                            ?: return@mapNotNull null
                        // A fresh UUID is made on every event, so a message stored without an id
                        // gets a different id each time the document changes.
                        val id = map["id"] as? String ?: UUID.randomUUID().toString()
                        val senderId = map["senderId"] as? String ?: ""
                        val ts = map["timestamp"] ?: map["createdAt"]
                        // A Number is read as epoch milliseconds, e.g. 60000 is one minute after
                        // the epoch; any other type, including a missing field, becomes the
                        // current time.
                        val date = when (ts) {
                            is Timestamp -> ts.toDate()
                            is java.util.Date -> ts
                            is Number -> Date(ts.toLong())
                            else -> java.util.Date()
                        }

                        ChatMessage(
                            id = id,
                            senderId = senderId,
                            content = content,
                            timestamp = date
                        )
                    }.sortedBy { it.timestamp }
                    (sink as ProducerScope<Any?>).trySend(messages)
                }
            }

            1 -> {
                val snap = value as? QuerySnapshot
                // messages embedded in the chat document take precedence over the subcollection
                if (error != null || (state as Ref.BooleanRef).element) return
                // A null snapshot sends an empty list; documents without a string text field are
                // skipped, and order follows the query.
                val messages = snap?.documents?.mapNotNull { doc ->
                    val text = doc.getString("text") ?: return@mapNotNull null
                    ChatMessage(
                        id = doc.id,
                        senderId = doc.getString("senderId") ?: "",
                        content = text,
                        timestamp = DocumentParser.readDate(doc, "createdAt") ?: java.util.Date()
                    )
                } ?: emptyList()
                (sink as ProducerScope<Any?>).trySend(messages)
            }

            else -> {
                val snap = value as? QuerySnapshot
                // Only a null or non-query value is skipped here; the error argument is not read
                // in this branch.
                if (snap != null) {
                    val next = mutableMapOf<String, Boolean>()
                    // Ids that differ only in case collapse into one key and the last one read
                    // wins; a missing or non-boolean isRaining counts as false.
                    snap.documents.forEach { doc ->
                        next[doc.id.lowercase()] = doc.get("isRaining") as? Boolean ?: false
                    }
                    (state as Ref.ObjectRef<Any?>).element = next
                    // The ObjectRef in product must already hold a PricingConfig or the cast
                    // throws; only rainingByCity changes in the copy sent.
                    val current = (product as Ref.ObjectRef<*>).element as PricingConfig
                    (sink as ProducerScope<Any?>).trySend(current.copy(rainingByCity = next))
                }
            }
        }
    }
}
