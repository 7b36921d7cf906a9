package app.driver2

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.seltetix.core.models.Ride
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

/**
 * Snapshot listener that sets each ride's id from its auto-generated document ID
 */
class RideSnapshotListener(
    private val previousRides: Ref.ObjectRef<List<Ride>>,
    private val callback: ProducerScope<List<Ride>>,
    private val rideMapper: RideRepository,
    private val kind: Int  // Selects the listener variant; all variants behave the same
) : EventListener<QuerySnapshot> {
    
    override fun onEvent(querySnapshot: QuerySnapshot?, firebaseException: FirebaseFirestoreException?) {
        // Handle null snapshot
        val rides = querySnapshot?.documents?.mapNotNull { doc ->
            val ride = rideMapper.rideFromDocument(doc)
            // The document id overrides any id the mapper produced, so every emitted ride carries
            // its document id.
            ride?.copy(id = doc.id)  // Ensure ID is set
        } ?: emptyList()
        
        val documentCount = querySnapshot?.documents?.size
        // Build candidate from snapshot data (even if it's empty)
        val candidate = rides
        // Hold-last on error, or when documents exist but none of them could be mapped
        val finalRides = if (firebaseException == null && ((documentCount ?: 0) <= 0 || rides.isNotEmpty())) {
            candidate
        } else {
            previousRides.element
        }
        
        // Only error-free events update the held list, so an error never replaces it.
        if (firebaseException == null) {
            previousRides.element = finalRides
        }
        
        // The result of trySend is ignored.
        callback.trySend(finalRides)
    }
}
