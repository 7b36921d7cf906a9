/*
 * Handles ride-offer broadcasts. It reads the offer id, ride id and driver world from the intent,
 * then starts a RideOfferFetchLambda on the given scope with the stored driver credentials,
 * repository and offer state.
 */
package app.driver3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.driver2.RideRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RideOfferReceiver(private val scope: CoroutineScope, private val repository: RideRepository, private val context: Context, private val driverId: String, private val sessionToken: String, private val state: MutableState<com.seltetix.core.models.RideOffer?>) : BroadcastReceiver() {
    override fun onReceive(receiverContext: Context?, intent: Intent?) {
        // A null intent also returns here, because its action becomes null.
        if (intent?.action != "com.seltetix.driver.action.RIDE_OFFER") return
        // A missing extra becomes an empty string rather than stopping the handling.
        val id = intent.getStringExtra("extra_offer_id") ?: ""
        val rideId = intent.getStringExtra("extra_ride_id") ?: ""
        val world = intent.getStringExtra("extra_driver_world") ?: ""
        // The work is launched on the stored scope, so onReceive returns without waiting. The
        // stored context is used, not receiverContext.
        scope.launch(block = RideOfferFetchLambda(id, rideId, world, context, driverId, sessionToken, repository, state))
    }
}
