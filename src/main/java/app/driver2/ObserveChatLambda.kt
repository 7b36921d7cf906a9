/*
 * Streams a ride's chat messages by registering two Firestore listeners, one on the chat document
 * named by rideId and one on rides/rideId/messages ordered by createdAt, both sending into this
 * producer through ChatSnapshotListener with kinds 0 and 1.
 */
package app.driver2

import app.firebase.FirebaseProvider
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.seltetix.core.models.ChatMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<List<ChatMessage>>.observeChat(
    rideId: String,
    parser: DocumentParser
) {
    // set while the chat document exists, so the subcollection listener stays quiet
    val state = Ref.BooleanRef()
    val chatDocRef = parser.chatCollection.document(rideId)
    val primary = chatDocRef.addSnapshotListener(
        ChatSnapshotListener<DocumentSnapshot>(state, this, parser, 0)
    )

    val secondary = FirebaseProvider.firestore()
        .collection("rides")
        .document(rideId)
        .collection("messages")
        .orderBy("createdAt", Query.Direction.ASCENDING)
        .addSnapshotListener(ChatSnapshotListener<QuerySnapshot>(state, this, parser, 1))

    // Suspends until the channel closes or the collector cancels, then removes both listeners.
    awaitClose {
        primary.remove()
        secondary.remove()
    }
}
