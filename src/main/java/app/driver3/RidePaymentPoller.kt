/*
 * Returns at once for a null ride or one not awaiting payment. Otherwise the loop ends only when a
 * fetched ride shows another status, or when the calling coroutine is cancelled.
 */
package app.driver3

import app.driver2.RideRepository
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import kotlinx.coroutines.delay

// Polls every 3 seconds until the ride leaves the payment-requested status, then publishes it.
internal suspend fun RidePaymentPoller(
    repository: RideRepository,
    ride: Ride?,
    stateHolder: MutableState<Ride?>
) {
    if (ride == null || ride.status != RideStatus.paymentRequested) {
        // The holder is cleared only if it holds this ride's id or the ride is null. For example,
        // with ride A and holder B, B stays.
        if (stateHolder.value?.id == ride?.id || ride == null) {
            stateHolder.value = null
        }
        return
    }
    while (true) {
        delay(3000L)
        // A failed fetch becomes null, and the loop waits another 3 seconds.
        val fresh = runCatching { repository.getRideById(ride.id) }.getOrNull()
        if (fresh != null && fresh.status != RideStatus.paymentRequested) {
            stateHolder.value = fresh
            return
        }
    }
}
