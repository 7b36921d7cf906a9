package app.driver2

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.channels.ProducerScope

/** Sends each state of a ride chat document to [sink]: the chat, or null once it is gone. Errors send nothing. [kind] only tags the call site. */
class DocumentListener(
    private val kind: Int,
    private val sink: ProducerScope<Any?>,
    private val repository: RideChatRepository,
) : EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        if (error != null) return
        sink.trySend(value?.takeIf { it.exists() }?.let { with(repository) { it.toRideChat() } })
    }
}
