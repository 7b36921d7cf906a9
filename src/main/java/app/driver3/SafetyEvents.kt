package app.driver3

import app.firebase.FirebaseProvider
import com.google.firebase.firestore.FieldValue
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Ride
import kotlinx.coroutines.tasks.await

/**
 * Records a safety event of the signed-in driver (a shared trip, or an emergency call) in
 * `safety_events`, with the ride and the driver's position at the time. [service] is the caller's
 * session holder; the event goes straight to the store.
 */
suspend fun reportSafetyEvent(service: Any?, ride: Ride?, location: Coordinate, isEmergency: Boolean, note: String) {
    val uid = FirebaseProvider.auth().currentUser?.uid ?: throw IllegalStateException("Not signed in")
    FirebaseProvider.firestore().collection("safety_events").add(
        mapOf(
            "driverId" to uid,
            "rideId" to ride?.id,
            "passengerId" to ride?.userId,
            "type" to if (isEmergency) "emergency" else "share_trip",
            "isEmergency" to isEmergency,
            "note" to note,
            "location" to mapOf("latitude" to location.latitude, "longitude" to location.longitude),
            "createdAt" to FieldValue.serverTimestamp(),
        ),
    ).await()
}
