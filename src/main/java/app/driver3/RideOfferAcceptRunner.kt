/*
 * Accepts a ride offer and reports progress through two callbacks. Loading turns on first and is
 * turned off in finally. The offer is marked selected before the request, and the selection is
 * cleared only once the driver is confirmed on the ride or after any exception. After a successful
 * response, assignment is polled up to three times; after a failure it is checked once more, and a
 * toast appears only if the driver is not on the ride. Because the class is a suspend function
 * type, an instance can be passed wherever a suspend block over a CoroutineScope is expected.
 */
package app.driver3

import android.content.Context
import android.widget.Toast
import com.seltetix.core.models.RideOffer
import com.seltetix.driver.DriverMessagingService
import com.seltetix.driver.R
import data.InsufficientBalanceException
import app.driver2.RideRepository
import kotlinx.coroutines.delay

class RideOfferAcceptRunner(
    private val onLoadingChanged: (Boolean) -> Unit,
    private val onOfferSelected: (RideOffer?) -> Unit,
    private val offer: RideOffer,
    private val repository: RideRepository,
    private val context: Context,
    private val authToken: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; invoking the instance simply runs the accept flow.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        onLoadingChanged(true)
        onOfferSelected(offer)
        try {
            repository.respondToRideOffer(offer)
            DriverMessagingService.clearPendingOffers(context)
            var hasAssignmentAfterRetries = false
            var attempt = 0
            // There are at most three checks with 700 ms pauses between them and none after the
            // last. A driver never seen on the ride therefore waits about 1.4 s plus the call
            // time.
            while (attempt < 3) {
                val onRide = repository.isDriverOnRide(offer.rideId, authToken)
                if (onRide) {
                    hasAssignmentAfterRetries = onRide
                    break
                }
                if (attempt < 2) delay(700)
                attempt++
                hasAssignmentAfterRetries = onRide
            }
            // If no check confirmed the ride, the offer stays selected.
            if (hasAssignmentAfterRetries) { onOfferSelected(null) }
        } catch (e: Exception) {
            DriverMessagingService.clearPendingOffers(context)
            // The ride may have been assigned despite the error, so check once more
            val onRide = runCatching { repository.isDriverOnRide(offer.rideId, authToken) }.getOrDefault(false)
            if (onRide) {
                onOfferSelected(null)
            } else {
                onOfferSelected(null)
                val message = if (e is InsufficientBalanceException) {
                    context.getString(R.string.insufficient_balance_accept)
                } else {
                    // This falls back to the network_error string when the exception has no
                    // localized message.
                    e.localizedMessage ?: context.getString(R.string.network_error)
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        } finally {
            // Runs on success and on failure, so loading is always switched off.
            onLoadingChanged(false)
        }
    }
}
