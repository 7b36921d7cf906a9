/*
 * Reads one user document by id, suspending until the snapshot arrives; failures propagate.
 */
package app.driver2

import app.welvavik.WelvaVikRepository
import kotlinx.coroutines.tasks.await

class UserDocumentLambda(
    private val repository: WelvaVikRepository,
    private val userId: String
) {
    suspend fun invoke() = repository.usersCollection.document(userId).get().await()
}
