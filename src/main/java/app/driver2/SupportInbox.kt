package app.driver2

import app.firebase.FirebaseProvider
import com.google.firebase.firestore.DocumentReference

/** The signed-in driver's support conversation (`support_inbox/{uid}` and its messages). */
class SupportInbox {
    private val repository = DriverRepository()

    suspend fun sendMessage(text: String) = repository.sendMessage(text)

    suspend fun markMessagesRead() = repository.markMessagesRead()

    /** Run once the last message is on screen: everything the driver has now seen is read. */
    suspend fun markAllRead() = repository.markMessagesRead()

    companion object {
        fun inboxDocument(uid: String): DocumentReference =
            FirebaseProvider.firestore().collection("support_inbox").document(uid)
    }
}
