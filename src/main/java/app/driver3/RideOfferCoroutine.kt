/*
 * Takes the ride offers that DriverMessagingService stored from push messages and looks each one
 * up with findMatchingOffer. Each match is passed to removeOffer with the caller's offer state,
 * and the stored offers are cleared afterwards.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.driver2.RideRepository
import com.seltetix.core.models.RideOffer
import com.seltetix.driver.DriverMessagingService
import java.util.Date

suspend fun collectRideOffers(
    initialUserId: String?,
    context: Context,
    region: String,
    offerSource: RideRepository,
    offerStateHolder: MutableState<List<RideOffer>>
) {
    // Without a user id, nothing is loaded or cleared, so stored offers stay for a later call.
    val uid = initialUserId ?: return
    // Offers received by push while the screen was not active.
    val pendingOffers = DriverMessagingService.loadPendingOffers(context, System.currentTimeMillis())
    pendingOffers.forEach { payload ->
        val offer = findMatchingOffer(
            region,
            uid,
            offerSource,
            payload.offerId,
            payload.rideId,
            payload.driverWorld,
            Date(payload.createdAt)
        )
        // A payload with no matching offer is skipped, but it is still cleared below.
        if (offer != null) removeOffer(offerStateHolder, offer)
    }
    // Runs only after every lookup returns. If one throws, the stored offers remain.
    DriverMessagingService.clearPendingOffers(context)
}
