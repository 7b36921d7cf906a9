package app.driver3

import androidx.compose.runtime.MutableState
import app.driver2.RideRepository
import com.seltetix.core.models.Ride

/**
 * Verifies the ride and starts the trip. Failures are ignored; the loading flag is always cleared.
 */
internal suspend fun checkRideEligibility(
    repository: RideRepository,
    ride: Ride,
    isLoading: MutableState<Boolean>
) {
    try {
        // runCatching discards both the result and any exception, so the caller never sees a
        // failure.
        runCatching { repository.verifyAndStartTripBridge(ride, "") }
    } finally {
        // Runs on every path, so loading is always cleared.
        isLoading.value = false
    }
}
