/*
 * Finishes a completed ride for the driver. It sends the passenger rating to the repository,
 * updates the ride the caller holds, and saves the ride id in private preferences so the ride
 * stays cleared on this device.
 */
package app.driver3

import android.content.Context
import app.driver2.RideRepository
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope

// Submits the passenger rating, then clears the completed ride locally whether or not the submit succeeded.
class ClearCompletedRideLambda(
    private val onRideChanged: (Ride) -> Unit,
    private val ride: Ride,
    private val rating: Int,
    private val note: String,
    private val onRideIdReady: (String) -> Unit,
    private val context: Context,
    private val onCleared: (String?) -> Unit,
    private val onFinished: (Boolean) -> Unit,
    private val repository: RideRepository,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            repository.ratePassenger(ride.id, rating, note.takeIf(String::isNotBlank))
        }
        // A blank note becomes null here, just as it does for the repository call. For example, "
        // " is stored as null.
        onRideChanged(ride.copy(passengerRating = rating, passengerNote = note.takeIf(String::isNotBlank)))
        onRideIdReady(ride.id)
        context.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE)
            .edit()
            .putString("driver.locallyClearedCompletedRideId", ride.id)
            .apply()
        onCleared(null)
        onFinished(true)
    }
}
