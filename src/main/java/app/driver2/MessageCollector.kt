package app.driver2

import app.firebase.CloseAction
import app.firebase.FirebaseProvider
import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Streams the signed-in user's inbox messages ordered by creation time; an empty list without a user. */
suspend fun ProducerScope<Any?>.messageCollector(repo: SupportInbox) {
    val uid = FirebaseProvider.auth().currentUser?.uid
    // The uid is read once, so a later sign-in does not start the listener. Without a user, a
    // single empty list is sent and the channel stays open until closed.
    if (uid == null) {
        trySend(emptyList<Any?>())
        awaitClose(CloseAction(8))
        return
    }
    val registration = SupportInbox.inboxDocument(uid).collection("messages")
        .orderBy("createdAt", Query.Direction.ASCENDING)
        .addSnapshotListener(FirestoreListener(this, 7))
    // awaitClose suspends until the channel closes or the collector cancels, then runs the given
    // callback.
    awaitClose(ListenerCallback(registration, 8))
}
