/*
 * The repository call is wrapped in runCatching, so the local steps run even if the remote skip
 * fails. The callbacks then update the ride and id, the cleared id is persisted, and the
 * completion flags are set, in that order.
 */
package app.driver3

import android.content.Context
import app.driver2.RideRepository
import com.seltetix.core.models.Ride

// Marks the passenger rating as skipped (a failure is ignored), then clears the ride locally.
internal suspend fun RideArrivalCoroutine(
    onRideChanged: (Ride) -> Unit,
    ride: Ride,
    onIdChanged: (String) -> Unit,
    context: Context,
    onCleared: (Any?) -> Unit,
    onDone: (Boolean) -> Unit,
    repository: RideRepository
) {
    runCatching { repository.markPassengerRatingSkipped(ride.id) }
    onRideChanged(ride.copy(passengerRating = null, passengerRatingComment = null, passengerRatingSkipped = true))
    onIdChanged(ride.id)
    // Mode 0 is Context.MODE_PRIVATE, and apply writes asynchronously.
    context.getSharedPreferences("driver_prefs", 0).edit().putString("driver.locallyClearedCompletedRideId", ride.id).apply()
    onCleared(null)
    onDone(true)
}
