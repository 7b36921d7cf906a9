/*
 * Streams the open intercity offers made to one driver as a Flow: a Firestore snapshot listener on
 * the ride-offers collection filters by driver id, the "offered" status and the intercity flag. It
 * maps each document to a RideOffer and sends the whole list every time the listener fires. The
 * listener stays registered until the collector stops.
 */
package app.driver.ui

import app.driver2.RideRepository
import com.seltetix.core.models.Location
import com.seltetix.core.models.RideOffer
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The open intercity offers made to [driverId], live; a failed read keeps the last list. */
fun RideRepository.observeIntercityOffers(driverId: String): Flow<List<RideOffer>> = callbackFlow {
    // Holds the latest good list, so that a snapshot with an error resends it instead of an empty
    // list.
    var last = emptyList<RideOffer>()
    val registration = rideOffersCollection.whereEqualTo("driverId", driverId).whereEqualTo("status", "offered")
        .whereEqualTo("isIntercity", true).addSnapshotListener { snapshot, error ->
            if (error == null) last = snapshot?.documents.orEmpty().map { intercityOffer(it) }
            // This runs on errors too, so collectors get the previous list again rather than
            // nothing.
            trySend(last)
        }
    // Suspends until the flow is cancelled, then removes the listener so it stops holding the
    // query open.
    awaitClose { registration.remove() }
}

/**
 * Missing fields fall back: strings to "", the intercity flag to false and the estimated fare to
 * 0.0. The addresses are read through dotted paths into the nested location maps.
 */
private fun intercityOffer(doc: DocumentSnapshot): RideOffer = RideOffer(
    id = doc.id, rideId = doc.getString("rideId") ?: "",
    pickupLocation = Location(address = doc.getString("pickupLocation.address") ?: ""),
    dropLocation = Location(address = doc.getString("dropLocation.address") ?: ""),
    intercityFromCity = doc.getString("intercityFromCity"), intercityToCity = doc.getString("intercityToCity"),
    isIntercity = doc.getBoolean("isIntercity") ?: false, estimatedFare = doc.getDouble("estimatedFare") ?: 0.0,
    offeredFare = doc.getDouble("offeredFare"), passengerName = doc.getString("passengerName"),
    passengerRating = doc.getDouble("passengerRating"))
