/*
 * Merges two ride streams for one session id into a single de-duplicated list and forwards each
 * merged list to the enclosing producer. combine emits only after both source flows have produced
 * a value, then again on each later value from either.
 */
package app.driver2

import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

suspend fun ProducerScope<Any>.observeCombined(repository: RideRepository, sessionId: String) {
    val idRides = callbackFlow<List<Ride>> { recentDriverRidesById(repository, sessionId) }
    val oinkRides = callbackFlow<List<Ride>> { recentDriverRides(repository, sessionId) }

    // Concatenation puts the id-based list first, so distinctBy keeps its copy of any ride found
    // in both: [A1, B2] and [B2', C3] become [A1, B2, C3].
    val combined = idRides.combine(oinkRides) { list1, list2 ->
        (list1 + list2).distinctBy { it.id }
    }
    // Collection runs on the main thread; the job is cancelled once the channel closes.
    val job = CoroutineScope(Dispatchers.Main.immediate).launch {
        combined.collectLatest { rides ->
            trySend(rides)
        }
    }
    awaitClose { job.cancel() }
}
