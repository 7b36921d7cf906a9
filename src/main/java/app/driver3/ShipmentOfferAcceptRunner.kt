package app.driver3

import android.content.Context
import android.widget.Toast
import app.driver2.ShipmentRepository
import com.seltetix.core.models.RideOffer
import com.seltetix.driver.DriverMessagingService
import com.seltetix.driver.R
import kotlinx.coroutines.CoroutineScope

/**
 * Accepts a shipping or crane offer through the shipment repository's `acceptShipmentOffer`
 * callable. The offer stays selected while the call runs; a failure shows a toast.
 */
class ShipmentOfferAcceptRunner(
    private val onLoadingChanged: (Boolean) -> Unit,
    private val onOfferSelected: (RideOffer?) -> Unit,
    private val offer: RideOffer,
    private val repository: ShipmentRepository,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onLoadingChanged(true)
        onOfferSelected(offer)
        try {
            ShipmentRepository.acceptOffer(offer.id)
            DriverMessagingService.clearPendingOffers(context)
        } catch (e: Exception) {
            Toast.makeText(context, e.localizedMessage ?: context.getString(R.string.driver_offer_error), Toast.LENGTH_SHORT).show()
        } finally {
            onOfferSelected(null)
            onLoadingChanged(false)
        }
    }
}
