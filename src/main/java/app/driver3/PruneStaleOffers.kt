/*
 * Finds non-open offers whose ride has a stored declined snapshot that isOfferChanged reports as
 * changed. It adds those ride ids to the open set, drops the pending ids that belong to them, and
 * deletes their snapshots. It does nothing when no ride qualifies.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.RideOffer

class PruneStaleOffers(
    private val offers: List<RideOffer>,
    private val offersState: MutableState<Map<String, DeclinedOfferVersion>>,
    private val openIdsState: MutableState<Set<String>>,
    private val pendingIdsState: MutableState<Set<String>>
) {
    suspend fun prune() {
        val stale = offers.mapNotNull { offer ->
            if (offer.id.startsWith("open_")) return@mapNotNull null
            val snapshot = offersState.value[offer.rideId] ?: return@mapNotNull null
            offer.rideId.takeIf { offer.isOfferChanged(snapshot) }
        }.toSet()
        if (stale.isEmpty()) return
        openIdsState.value += stale
        // A pending id is removed only if it equals the id of an offer whose ride is in the stale
        // set.
        pendingIdsState.value = pendingIdsState.value.filterNot { ride ->
            val offerId = ride
            offers.any { it.rideId in stale && it.id == offerId }
        }.toSet()
        offersState.value = offersState.value.toMutableMap().apply { keys.removeAll(stale) }
    }

}
