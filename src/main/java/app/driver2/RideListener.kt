/*
 * Turns Firestore snapshot events into values sent to a producer channel, keeping the last good
 * value in the shared previousRef so that errors and unreadable data resend it instead of clearing
 * it. The constructor whose first parameter is previousRef sets mode 0, which handles a query of
 * ride offers; the one starting with rideId sets mode 1, which handles a single ride document.
 */
package app.driver2

import android.util.Log
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideOffer
import com.seltetix.core.models.RideStatus
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

class RideListener : EventListener<Any> {
    private val mode: Int
    private val rideId: String
    private val previousRef: Ref.ObjectRef<Any?>
    private val continuation: ProducerScope<Any?>
    private val repository: RideRepository

    constructor(
        previousRef: Ref.ObjectRef<Any?>,
        continuation: ProducerScope<Any?>,
        repository: RideRepository,
        rideId: String
    ) {
        mode = 0
        this.previousRef = previousRef
        this.continuation = continuation
        this.repository = repository
        this.rideId = rideId
    }

    constructor(
        rideId: String,
        previousRef: Ref.ObjectRef<Any?>,
        continuation: ProducerScope<Any?>,
        repository: RideRepository
    ) {
        mode = 1
        this.rideId = rideId
        this.previousRef = previousRef
        this.continuation = continuation
        this.repository = repository
    }

    override fun onEvent(value: Any?, error: FirebaseFirestoreException?) {
        when (mode) {
            0 -> {
                val snapshot = value as QuerySnapshot?
                val offers = if (snapshot != null) {
                    val list = ArrayList<RideOffer>()
                    for (doc in snapshot.getDocuments()) {
                        // Each document is first mapped with toObject; if that throws or returns
                        // null, repository.rideOfferFromDocument builds the offer instead. Either
                        // way the id is replaced with the document id.
                        val offer = try {
                            doc.toObject(RideOffer::class.java)
                        } catch (e: Throwable) {
                            null
                        } ?: repository.rideOfferFromDocument(doc, rideId)
                        list.add(offer.copy(id = doc.getId()))
                    }
                    list
                } else {
                    emptyList()
                }
                
                // The cast needs a non-null list here, so previousRef must already hold one before
                // the first offers event.
                val previousList = previousRef.element as List<RideOffer>
                val snapshotSize = snapshot?.getDocuments()?.size ?: 0
                // A non-empty snapshot that yields no offers keeps the previous list.
                val shouldFallback = error != null || (snapshotSize > 0 && offers.isEmpty())
                // An error sends the previous list and leaves previousRef unchanged; without an
                // error the sent list is also stored, and a null snapshot sends and stores an
                // empty list.
                val shouldUpdatePreviousSnapshot = error == null
                val nextState = if (shouldFallback) previousList else offers
                
                if (shouldUpdatePreviousSnapshot) {
                    previousRef.element = nextState
                }
                continuation.trySend(nextState)
            }
            else -> {
                val snapshot = value as DocumentSnapshot?
                if (error != null) {
                    Log.w("RideRepository", "Error listening to ride $rideId: ${error.message}")
                }
                try {
                    val ride = snapshot?.let { repository.rideFromDocument(it)?.copy(id = it.getId()) }
                    
                    val previousRide = previousRef.element as Ride?
                    val snapshotExists = snapshot != null && snapshot.exists()
                    val snapshotParsed = ride != null
                    // Resolution order: an error gives the previous ride, a null or missing
                    // document gives null, a parsed ride wins, and a document that exists but
                    // parses to null gives the previous ride.
                    val resolvedRide = when {
                        error != null -> previousRide
                        !snapshotExists -> null
                        ride != null -> ride
                        else -> previousRide
                    }
                    
                    // This check only logs; the ride is still sent unchanged.
                    if (resolvedRide != null && resolvedRide.status == RideStatus.driverAssigned && resolvedRide.driverId.isNullOrBlank()) {
                        Log.w("RideRepository", "Warning: Ride $rideId has driverAssigned status but no driverId")
                    }
                    
                    // The stored ride changes only on error-free events where the document is
                    // absent or parsed, so a null parse result never overwrites the last good
                    // ride.
                    if (error == null && (snapshot == null || !snapshot.exists() || snapshotParsed)) {
                        previousRef.element = resolvedRide
                    }
                    continuation.trySend(resolvedRide)
                } catch (e: Exception) {
                    // An exception while parsing or casting is logged, and the stored value is
                    // resent without being changed.
                    Log.e("RideRepository", "Failed to parse ride $rideId: ${e.message}")
                    val previousRide = previousRef.element
                    continuation.trySend(previousRide)
                }
            }
        }
    }
}
