package app.data

import app.driver2.EarningsRepository
import app.firebase.FirebaseProvider
import com.seltetix.core.models.DriverEarnings
import com.seltetix.core.models.Transaction
import kotlinx.coroutines.tasks.await

/** The driver's wallet transactions, kept in `transactions` keyed by `userId`. */
class TripRepository {
    /** All transactions of [userId]; callers sort them. A document that does not map is dropped. */
    suspend fun search(userId: String): List<Transaction> =
        FirebaseProvider.firestore().collection("transactions")
            .whereEqualTo("userId", userId)
            .get()
            .await()
            .documents.mapNotNull { doc ->
                runCatching { doc.toObject(Transaction::class.java)?.copy(id = doc.id) }.getOrNull()
            }

    /** The earnings summary of [userId], summed from their completed rides. */
    suspend fun getDriverEarningsData(userId: String): DriverEarnings = EarningsRepository().fetchEarnings(userId)
}
