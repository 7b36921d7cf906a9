package app.driver3

import androidx.compose.runtime.MutableState
import app.driver2.RideRepository
import com.seltetix.core.models.Ride

suspend fun rideCheckCoroutine(
    repository: RideRepository,
    ride: Ride,
    busyState: MutableState<Boolean>,
) {
    // The finally block clears busyState on every exit, including cancellation. runCatching
    // discards any failure from the call.
    try {
        runCatching { repository.startTripAfterParcelPickup(ride) }
    } finally {
        busyState.value = false
    }
}
