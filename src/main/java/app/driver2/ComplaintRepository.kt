/*
 * Writes a complaint to the Firestore complaints collection, merging it into any existing document
 * with the same id.
 */
package app.driver2

import app.firebase.FirebaseProvider
import com.google.firebase.firestore.SetOptions
import com.seltetix.core.models.Complaint
import kotlinx.coroutines.tasks.await

class ComplaintRepository {
    private val complaintsCollection = FirebaseProvider.firestore().collection("complaints")

    suspend fun submitComplaint(complaint: Complaint) {
        // A blank id gets a fresh random document id, which is also copied into the stored
        // complaint.
        val docId = if (complaint.id.isBlank()) complaintsCollection.document().id else complaint.id
        val finalComplaint = complaint.copy(id = docId)
        complaintsCollection.document(docId)
            .set(finalComplaint, SetOptions.merge())
            .await()
    }
}
