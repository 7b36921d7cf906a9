/*
 * Suspend lambda that looks up the ride offer matching a request. If it finds one, it removes that
 * offer from offerState; otherwise it cancels the request's offer notification.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.driver2.RideRepository
import com.seltetix.core.models.RideOffer
import com.seltetix.driver.DriverMessagingService
import java.util.Date
import kotlinx.coroutines.CoroutineScope

internal class RideOfferFetchLambda(
    val requestId: String,
    val pickupAddress: String,
    val dropAddress: String,
    val context: Context,
    val pickupLabel: String,
    val dropLabel: String,
    val rideRepository: RideRepository,
    val offerState: MutableState<RideOffer?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The lookup uses the current time, taken at the moment of the call.
        val ride = findMatchingOffer(
            pickupLabel = pickupLabel,
            dropLabel = dropLabel,
            rideRepository = rideRepository,
            requestId = requestId,
            pickupAddress = pickupAddress,
            dropAddress = dropAddress,
            timestamp = Date()
        )
        // When a match is found, the early return skips the notification cancel.
        if (ride != null) {
            removeOffer(offerState, ride)
            return
        }
        // A blank request id skips the cancel call.
        if (!requestId.isBlank()) {
            DriverMessagingService.cancelOfferNotification(context, requestId)
        }
    }
}
