/*
 * Runs a driver's answer to an offer as a suspend block. It first dismisses the messaging
 * notification; if that throws, it shows the error and stops. Then a decline calls the
 * declineShipmentOffer cloud function with the offer id. Any other action passes the id to
 * declineRideOffer, unless the id starts with "open_".
 */
package app.driver3

import android.content.Context
import android.widget.Toast
import app.driver2.RideRepository
import app.driver2.ShipmentRepository
import cloud.CloudFunctionsProvider
import com.seltetix.core.models.RideOffer
import com.seltetix.driver.DriverMessagingService
import com.seltetix.driver.R
import tasks.TaskAwaiter

class RideOfferAction2(
    val context: Context,
    val decline: Boolean,
    val api: ShipmentRepository,
    val offer: RideOffer,
    val repository: RideRepository,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()
    suspend fun run() {
        try {
            DriverMessagingService.dismissNotification(context)
        } catch (exception: Exception) {
            showError(exception)
            return
        }
        try {
            if (decline) {
                TaskAwaiter.await(
                    CloudFunctionsProvider.functions.value.getHttpsCallable("declineShipmentOffer").call(
                        mapOf("offerId" to offer.id),
                    ),
                )
            } else if (!offer.id.startsWith("open_", false)) {
                repository.declineRideOffer(offer.id)
            }
        } catch (exception: Exception) {
            showError(exception)
        }
    }

    private fun showError(exception: Exception) {
        // Shows the exception's message, or the generic offer error string when the exception has
        // none.
        Toast.makeText(
            context,
            exception.localizedMessage ?: context.getString(R.string.driver_offer_error),
            Toast.LENGTH_SHORT,
        ).show()
    }
}
