/*
 * Watches one ride and keeps the rating state in step with it. activeRideState holds a completed
 * ride that is neither rated nor skipped. A short prompt shows once per ride when its status
 * changes to completed.
 */
package app.driver3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import kotlinx.coroutines.delay

@Composable
private fun RideRatingPromptEffect(
    ride: Ride?,
    activeRideState: MutableState<Ride?>,
    previousStatusState: MutableState<RideStatus?>,
    lastPromptedRideIdState: MutableState<String?>,
    promptVisibleState: MutableState<Boolean>,
) {
    LaunchedEffect(ride?.id, ride?.status, ride?.passengerRating, ride?.passengerRatingSkipped) {
        val activeRide = activeRideState.value
        val previousStatus = previousStatusState.value

        activeRideState.value = when {
            ride != null &&
                ride.status == RideStatus.completed &&
                ride.passengerRating == null &&
                !ride.passengerRatingSkipped -> ride
            // If the same ride no longer qualifies, for example once it is rated or skipped, the
            // held ride is cleared. A different ride leaves the held one alone.
            ride != null && activeRide?.id == ride.id -> null
            else -> activeRide
        }
        if (ride == null) return@LaunchedEffect
        previousStatusState.value = ride.status

        // Requires a known earlier status, so a ride already completed when first seen does not
        // count as just completed.
        val justCompleted = ride.status == RideStatus.completed &&
            previousStatus != null &&
            previousStatus != RideStatus.completed
        val eligibleForPrompt = ride.status == RideStatus.completed &&
            ride.passengerRating == null &&
            !ride.passengerRatingSkipped
        if (justCompleted && eligibleForPrompt) {
            activeRideState.value = ride
        }
        // Remembering the prompted id stops a second 3.2-second prompt for the same ride.
        if (justCompleted && lastPromptedRideIdState.value != ride.id) {
            lastPromptedRideIdState.value = ride.id
            promptVisibleState.value = true
            delay(3200)
            promptVisibleState.value = false
        }
    }
}
