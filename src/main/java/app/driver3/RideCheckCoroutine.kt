package app.driver3

import androidx.compose.runtime.MutableState
import app.driver2.RideRepository
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CancellationException

suspend fun rideCheckCoroutine(
    repository: RideRepository,
    ride: Ride,
    busyState: MutableState<Boolean>,
) {
    // The finally block clears busyState on every exit, including cancellation. A failure from
    // the call is discarded, so the button comes back for another try; cancellation is rethrown.
    try {
        runCatching { repository.startTripAfterParcelPickup(ride) }
            .onFailure { if (it is CancellationException) throw it }
    } finally {
        busyState.value = false
    }
}
