/*
 * Builds a driver's statistics from two sequential Firestore queries, one for completed and one
 * for cancelled rides, counting only documents that decode to a Ride and averaging the ratings of
 * completed rides.
 */
package app.driver2

import app.firebase.FirebaseProvider
import com.seltetix.core.models.DriverStats
import com.seltetix.core.models.Ride
import kotlinx.coroutines.tasks.await

class DriverStatsRepository {
    val ridesCollection = FirebaseProvider.firestore().collection("rides")

    suspend fun loadDriverStats(driverId: String): DriverStats {
        val completedRides = ridesCollection.whereEqualTo("driverId", driverId).whereEqualTo("status", "completed").get().await()
      val cancelledRides = ridesCollection.whereEqualTo("driverId", driverId).whereEqualTo("status", "cancelled").get().await()
      val completedRideModels = completedRides.documents.mapNotNull({ document -> document.toObject(Ride::class.java)?.let { StringResources.normalizeRide(it) } })
      val cancelledRideModels = cancelledRides.documents.mapNotNull({ document -> document.toObject(Ride::class.java)?.let { StringResources.normalizeRide(it) } })
      val completed = completedRideModels.size
      val cancelled = cancelledRideModels.size
      var totalRatings = 0.0
      var ratedTrips = 0
      // Rides with ratingSkipped true, no rating, or a rating whose toInt value is not positive
      // are left out; ratings 5 and 4 plus a skipped ride average to 4.5.
      completedRideModels.forEach({ ride ->
        if (ride.ratingSkipped != true) { val ratingValue = ride.rating
      if (ratingValue != null) { val ratingInt = ratingValue.toInt()
      if (ratingInt > 0) {
        totalRatings += ratingInt.toDouble()
        ratedTrips = ratedTrips + 1
      } }
      } })
      val averageRating = if (ratedTrips > 0) {
        totalRatings / ratedTrips
      } else {
        0.0
      }
      val total = completed + cancelled
      var avgEta = 0.0
      var avgEnd = 0.0
      var cancelRate = 0.0
      // The ratios stay 0.0 when there are no rides, so nothing divides by zero; 3 completed and 1
      // cancelled give 0.75 and 0.25.
      if (total > 0) { val totalDouble = total
      avgEta = completed.toDouble() / totalDouble
      avgEnd = 0.5 * completed.toDouble()
      cancelRate = cancelled.toDouble() / totalDouble }
      return DriverStats(completed, avgEta, avgEnd, cancelRate, averageRating, cancelled)
    }
}
