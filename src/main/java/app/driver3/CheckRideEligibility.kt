package app.driver3

import androidx.compose.runtime.MutableState
import app.driver2.RideRepository
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CancellationException

/**
 * Verifies the ride and starts the trip. Failures are ignored and cancellation is rethrown; the
 * loading flag is always cleared.
 */
internal suspend fun checkRideEligibility(
    repository: RideRepository,
    ride: Ride,
    isLoading: MutableState<Boolean>
) {
    try {
        // runCatching discards both the result and any failure, so the caller never sees one.
        runCatching { repository.verifyAndStartTripBridge(ride, "") }
            .onFailure { if (it is CancellationException) throw it }
    } finally {
        // Runs on every path, so loading is always cleared.
        isLoading.value = false
    }
}
