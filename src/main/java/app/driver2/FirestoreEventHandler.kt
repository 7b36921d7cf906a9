/*
 * Turns Firestore snapshot events into values for a consumer, falling back to the delegate mapper
 * where automatic object conversion fails. Kinds 0, 2, 3 and 4 send into a producer passed as
 * target, while kind 1 invokes a callback passed as target instead. Each branch casts target and
 * delegate to the types it expects, so a mismatched constructor call throws ClassCastException
 * only when an event arrives. Any other kind ignores events.
 */
package app.driver2

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.seltetix.core.models.Driver
import com.seltetix.core.models.DriverRegistrationData
import com.seltetix.core.models.User
import kotlinx.coroutines.channels.ProducerScope

// Snapshot listener shared by several call sites; kind selects what is done with each event.
@Suppress("UNCHECKED_CAST")
class FirestoreEventHandler(private val kind: Int, private val target: Any?, private val delegate: Any?) : EventListener<Any?> {
    override fun onEvent(value: Any?, error: FirebaseFirestoreException?) {
        val delegate = this.delegate
        val target = this.target

        when (kind) {
            0 -> {
                val snapshot = value as DocumentSnapshot?
                if (error != null) return
                // Errors are dropped without sending, so the consumer keeps its last value.
                val producer = target as ProducerScope<Any?>
                if (snapshot != null && snapshot.exists()) {
                    val record = (delegate as ProgressRepository).readProgress(snapshot)
                    // Total is raised to at least 1: a stored 0 or negative total becomes 1.
                    val total = maxOf(record.total, 1)
                    val result = Progress(record.completed, record.pending, total)
                    producer.trySend(result)
                } else {
                    // A missing document reads as 0 completed and 0 pending out of 100.
                    val result = Progress(0, 0, 100)
                    producer.trySend(result)
                }
            }
            1 -> {
                // Only the first document is used; error is not checked, so a null or empty result
                // sends null to the callback.
                val snapshot = (value as QuerySnapshot?)?.documents?.firstOrNull()
                val callback = target as (DriverRegistrationData?) -> Unit
                if (snapshot == null) {
                    callback(null)
                } else {
                    // Automatic conversion comes first; if it throws or gives null, the mapper
                    // builds from the raw map, and a null from that also reports null.
                    val registration = runCatching { snapshot.toObject(DriverRegistrationData::class.java) }.getOrNull()
                        ?: (delegate as RegistrationMapper).fromMap(snapshot.id, snapshot.data)
                        ?: run {
                            callback(null)
                            return
                        }
                    // The document id is set whichever path built the object.
                    registration.id = snapshot.id
                    callback(registration)
                }
            }
            2 -> {
                val snapshot = value as DocumentSnapshot?
                if (error != null) return
                val result = snapshot?.let {
                    // Only a thrown conversion falls back to the mapper; a conversion returning
                    // null is sent as null.
                    runCatching { it.toObject(Driver::class.java) }
                        .recoverCatching { _ ->
                            (delegate as DriverMapper).fromMap(snapshot.id, snapshot.data?.mapValues { entry -> entry.value })
                        }
                        .getOrNull()
                }
                (target as ProducerScope<Any?>).trySend(result)
            }
            3 -> {
                val snapshot = value as DocumentSnapshot?
                if (error != null) return
                val result = snapshot?.let { (delegate as SnapshotMapper).fromSnapshot(it) }
                (target as ProducerScope<Any?>).trySend(result)
            }
            4 -> {
                val snapshot = value as DocumentSnapshot?
                val producer = target as ProducerScope<Any?>
                // Unlike the other producer branches, an error here sends null.
                if (error != null) {
                    producer.trySend(null)
                    return
                }
                val result = snapshot?.let {
                    // The converted user gets the document id via copy; a throw or null falls back
                    // to the mapper.
                    runCatching { it.toObject(User::class.java)?.copy(id = it.id) }.getOrNull()
                        ?: (delegate as UserMapper).fromMap(it.id, it.data)
                }
                producer.trySend(result)
            }
        }
    }
}
