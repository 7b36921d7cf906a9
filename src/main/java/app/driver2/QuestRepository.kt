/*
 * Runs two one-shot Firestore reads: current active quests, and one user's quest progress records.
 * Documents that fail to map to their model are dropped by mapNotNull.
 */
package app.driver2

import app.firebase.FirebaseProvider
import com.google.firebase.Timestamp
import com.google.firebase.firestore.Query
import com.seltetix.core.models.Quest
import com.seltetix.core.models.QuestProgress
import kotlinx.coroutines.tasks.await
import java.util.Date

class QuestRepository {
    /**
     * Returns only quests with isActive true and an endDate at or after now, ordered
     * soonest-ending first, each given its document id as id.
     */
    suspend fun fetchActiveQuests(): List<Quest> {
        return FirebaseProvider.firestore().collection("quests")
            .whereEqualTo("isActive", true)
            .whereGreaterThanOrEqualTo("endDate", Timestamp(Date()))
            .orderBy("endDate", Query.Direction.ASCENDING)
            .get()
            .await()
            .documents.mapNotNull { doc ->
                doc.toObject(Quest::class.java)?.copy(id = doc.id)
            }
    }

    /**
     * Reads every document in the user's quest_progress subcollection; unlike quests, the document
     * id is not copied into the result.
     */
    suspend fun fetchQuestProgress(userId: String): List<QuestProgress> {
        return FirebaseProvider.firestore().collection("users")
            .document(userId)
            .collection("quest_progress")
            .get()
            .await()
            .documents.mapNotNull { doc ->
                doc.toObject(QuestProgress::class.java)
            }
    }
}
