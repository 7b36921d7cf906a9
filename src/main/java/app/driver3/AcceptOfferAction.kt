/*
 * Accepts one ride offer as a coroutine body. It marks the offer pending in shared Compose state,
 * asks the repository to accept it, and records its ride id as accepted. A failure is reported
 * with a toast, and the pending marker is cleared once the attempt ends.
 */
package app.driver3

import android.content.Context
import android.widget.Toast
import app.driver2.RideRepository
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.RideOffer
import com.seltetix.driver.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AcceptOfferAction(
    val offer: RideOffer,
    val api: RideRepository,
    val context: Context,
    val pendingOfferId: MutableState<String?>,
    val acceptedRideIds: MutableState<Set<String>>
) : suspend (CoroutineScope) -> Unit {
    constructor(offer: RideOffer, api: RideRepository, context: Context, pendingOfferId: MutableState<String?>,
        acceptedRideIds: MutableState<Set<String>>, continuation: Continuation<*>?) :
        this(offer, api, context, pendingOfferId, acceptedRideIds)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        // Set before the request so the screen can show this offer as in progress while the call
        // runs.
        pendingOfferId.value = offer.id

        try {

            // Offers whose id starts with "open_" skip the repository call and are only recorded
            // locally.
            if (!offer.id.startsWith("open_")) {
                api.acceptRideOfferById(offer.id)
            }

            // A new set is assigned instead of mutating the old one, so the state sees a new
            // value. A rideId already present leaves the set equal.
            acceptedRideIds.value = acceptedRideIds.value + offer.rideId

        } catch (e: Exception) {

            val message = e.localizedMessage
                ?: context.getString(R.string.error_accept_ride)

            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

        } finally {

            // Cleared only if it still holds this offer's id, so another offer made pending
            // meanwhile keeps its marker.
            if (pendingOfferId.value == offer.id) {
                pendingOfferId.value = null
            }

        }

    }
}
