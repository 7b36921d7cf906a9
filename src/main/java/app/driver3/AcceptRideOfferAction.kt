/*
 * Accepts a single ride offer as a suspend action. It marks the offer id as in progress, asks the
 * repository to respond to the offer, and shows a short toast if that throws. It then clears the
 * marker.
 */
package app.driver3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.driver2.RideRepository
import com.seltetix.core.models.RideOffer
import kotlinx.coroutines.CoroutineScope
import com.seltetix.driver.R

internal class AcceptRideOfferAction(
    private val rideOffer: RideOffer,
    private val rideOfferRepository: RideRepository,
    private val context: Context,
    private val acceptingOfferIdState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        acceptingOfferIdState.value = rideOffer.id
        try {
            rideOfferRepository.respondToRideOffer(rideOffer)
        } catch (e: Exception) {
            Toast.makeText(context, e.localizedMessage ?: context.getString(R.string.error_offer_accept), Toast.LENGTH_SHORT).show()
        } finally {
            // Clears the marker only if it still holds this offer's id, so a second acceptance
            // that overwrote the state meanwhile keeps its own marker.
            if (acceptingOfferIdState.value == rideOffer.id) {
                acceptingOfferIdState.value = null
            }
        }
    }

    constructor(rideOffer: RideOffer, rideOfferRepository: RideRepository, context: Context,
        acceptingOfferIdState: MutableState<String?>, continuation: kotlin.coroutines.Continuation<*>?) :
        this(rideOffer, rideOfferRepository, context, acceptingOfferIdState)
}
