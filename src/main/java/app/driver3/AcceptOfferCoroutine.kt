/*
 * Accepts one ride offer through the repository while driving the caller's UI through two
 * callbacks. Loading is switched on and the offer is published before the call. Both are reset in
 * finally, after success or failure, and success also clears pending offers.
 */
package app.driver3

import android.content.Context
import android.widget.Toast
import app.driver2.RideRepository as RideOfferRepository
import com.seltetix.core.models.RideOffer
import com.seltetix.driver.DriverMessagingService
import com.seltetix.driver.R

 class AcceptOfferCoroutine(
    private val onLoading: (Boolean) -> Unit,
    private val onResult: (RideOffer?) -> Unit,
    private val offer: RideOffer,
    private val repository: RideOfferRepository,
    private val context: Context
) {
    suspend fun run() {
        onLoading(true)
        onResult(offer)
        try {
            // Suspension point
            repository.acceptOffer(offer.id)
            DriverMessagingService.clearPendingOffers(context)
        } catch (e: Exception) {
            Toast.makeText(
                context,
                e.localizedMessage ?: context.getString(R.string.error_network_generic),
                Toast.LENGTH_SHORT
            ).show()
        } finally {
            onResult(null)
            onLoading(false)
        }
    }
}
