package app.driver3

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import kotlinx.coroutines.CoroutineScope

// Drops the held ride once the latest ride is gone, is another ride, has not moved on
// (unless its passenger rating changed after completion), or is paid or cancelled.
class ClearStaleRideEffect(
    private val ride: Ride?,
    private val rideState: MutableState<Ride?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val active = rideState.value ?: return
        val latest = ride
        // A completed ride whose rating now differs counts as changed, so the held copy is kept
        // despite equal status.
        val ratingChanged = latest != null && latest.status == RideStatus.completed &&
            latest.passengerRating != active.passengerRating
        // Paid or cancelled clears even when the status changed.
        if (latest == null || latest.id != active.id || (latest.status == active.status && !ratingChanged) ||
            latest.status == RideStatus.paymentConfirmed || latest.status == RideStatus.cancelled
        ) {
            rideState.value = null
        }
    }
}
