/*
 * Adds one new auto-ID hazard document per call, with status active and a server timestamp, so
 * repeated reports create separate documents.
 */
package app.driver2

import app.firebase.FirebaseProvider
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.tasks.await

/**
 * Writes driver-submitted road hazard reports into `road_hazard_reports`.
 */
object RoadHazardReporter {
    suspend fun reportRoadHazard(
        type: String,
        lat: Double,
        lng: Double,
        reportedByDriverId: String
    ) {
        val report = mapOf(
            "type" to type,
            "location" to mapOf("latitude" to lat, "longitude" to lng),
            "driverId" to reportedByDriverId,
            "createdAt" to FieldValue.serverTimestamp(),
            "status" to "active"
        )
        FirebaseProvider.firestore().collection("road_hazard_reports").add(report).await()
    }
}
