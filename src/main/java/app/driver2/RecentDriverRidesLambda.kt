/*
 * Emits a driver's rides from a live Firestore listener on the 50 newest rides whose nested
 * driver.id field matches, keeping the producer open until its channel closes, when awaitClose
 * runs the QueryFlow wrapping the listener registration.
 */
package app.driver2

import com.google.firebase.firestore.Query
import com.seltetix.core.models.Ride
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class RecentDriverRidesLambda(private val repository: RideRepository, private val driverId: String) {
    suspend fun run(producerScope: ProducerScope<Any?>) {
        val previousSnapshot = Ref.ObjectRef<List<Ride>>()
      previousSnapshot.element = emptyList()
        val query = repository.ridesCollection.whereEqualTo("driver.id", driverId).orderBy("createdAt", Query.Direction.DESCENDING).limit(50L)
      val listener = RideSnapshotListener(previousSnapshot, producerScope, repository, 0)
      val collector = QueryFlow(query.addSnapshotListener(listener), 5)
      producerScope.awaitClose(collector)
    }
}
