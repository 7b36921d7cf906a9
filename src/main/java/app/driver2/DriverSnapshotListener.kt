package app.driver2

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.seltetix.core.models.Driver
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the signed-in driver's document to [sink] as a [Driver], read field by field when it does
 * not map directly; a missing document sends null. Errors send nothing. [kind] only tags the call site.
 */
class DriverSnapshotListener(
    private val sink: ProducerScope<Any?>,
    private val repository: DriverRepository,
    private val kind: Int,
) : EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        if (error != null) return
        val snapshot = value?.takeIf { it.exists() }
        sink.trySend(snapshot?.let {
            runCatching { it.toObject(Driver::class.java)?.copy(id = it.id) }.getOrNull()
                ?: repository.parseToDriver(it.id, it.data)
        })
    }
}
