/*
 * Routes a ride offer to one of two accept runners by its driverWorld and launches the chosen
 * runner in the given scope. invoke returns as soon as the coroutine is launched, not when the
 * accept finishes.
 */
package app.driver3

import android.content.Context
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.RideOffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.driver2.RideRepository
import app.driver2.ShipmentRepository

/** Accepts an offer: shipping and crane offers go through [navigator], all others through [rideService]. */
class RideOfferHandler(
    private val token: String?,
    private val flag: Boolean,
    private val scope: CoroutineScope,
    private val onAccept: (Boolean) -> Unit,
    private val onDecline: (RideOffer?) -> Unit,
    private val navigator: ShipmentRepository,
    private val context: Context,
    private val rideService: RideRepository
) : (RideOffer) -> Unit {
    override fun invoke(offer: RideOffer) {
        val driverId = token
        // Nothing is launched when token is null or flag is true.
        if (driverId == null || flag) return
        // Shipping and crane offers go to the shipment runner with navigator, and that runner
        // receives no driver id.
        if (offer.driverWorld == DriverWorld.shipping || offer.driverWorld == DriverWorld.crane) {
            scope.launch(
                block = ShipmentOfferAcceptRunner(
                    onAccept,
                    onDecline,
                    offer,
                    navigator,
                    context
                )
            )
        } else {
            // Every other driverWorld goes to the ride runner, which also gets the non-null token
            // as driverId.
            scope.launch(
                block = RideOfferAcceptRunner(
                    onAccept,
                    onDecline,
                    offer,
                    rideService,
                    context,
                    driverId
                )
            )
        }
    }

}
