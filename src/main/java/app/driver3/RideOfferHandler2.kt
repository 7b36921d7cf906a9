/*
 * Handles one incoming ride offer unless paused. It reports the offer id and the ride id added to
 * their sets through callbacks, records a declined-version snapshot for non-open offers, and
 * launches RideOfferAction2 in the given scope. The sets and map are values captured at
 * construction, so each callback gets a new collection built from them.
 */
package app.driver3

import android.content.Context
import app.driver2.RideRepository
import app.driver2.ShipmentRepository
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.RideOffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RideOfferHandler2(
    private val isPaused: Boolean,
    private val onOpenIdsChanged: SetCallback,
    private val openOfferIds: Set<String>,
    private val onRideIdsChanged: SetCallback,
    private val rideIds: Set<String>,
    private val onOffersChanged: MapCallback,
    private val offers: Map<String, DeclinedOfferVersion>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val store: ShipmentRepository,
    private val driverLocation: RideRepository
) : (RideOffer) -> Unit {

    override fun invoke(offer: RideOffer) {
        if (isPaused) return
        val isOpenOffer = offer.id.startsWith("open_")
        onOpenIdsChanged(openOfferIds + offer.id)
        onRideIdsChanged(rideIds + offer.rideId)
        if (!isOpenOffer) {
            // The map is keyed by ride id, so a later offer for the same ride replaces the earlier
            // snapshot.
            onOffersChanged(
                offers +
                    (offer.rideId to DeclinedOfferVersion(
                        wave = offer.wave,
                        offeredFare = offer.offeredFare,
                        isUrgent = offer.isUrgent,
                        rideType = offer.rideType
                    ))
            )
        }
        // Shipping and crane worlds are flagged as warehouse work for the launched action.
        val isWarehouse = offer.driverWorld == DriverWorld.shipping || offer.driverWorld == DriverWorld.crane
        scope.launch(block = RideOfferAction2(context, isWarehouse, store, offer, driverLocation))
    }

}
