/*
 * Fetches once, by suspending, the ride documents of one driver with status exactly "completed"
 * and createdAt at or after the given Calendar time.
 */
package app.driver2

import app.welvavik.WelvaVikRepository
import java.util.Calendar
import kotlinx.coroutines.tasks.await

class CompletedRidesLambda(
    private val repository: WelvaVikRepository,
    private val driverId: String,
    private val since: Calendar
) {
    suspend fun invoke() = repository.ridesCollection
        .whereEqualTo("driverId", driverId)
        .whereEqualTo("status", "completed")
        .whereGreaterThanOrEqualTo("createdAt", since.time)
        .get()
        .await()
}
