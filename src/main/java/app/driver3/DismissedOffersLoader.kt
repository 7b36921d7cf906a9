/*
 * Snapshots the in-memory dismissal state (offer ids, ride ids and declined-offer versions) and
 * the stored copies read back from OfferStore. It then passes both to OfferStore.saveDismissed in
 * one call, so the stored record is rewritten with the current state alongside what was already
 * stored. A single timestamp is shared by all three loads and the save.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Loads stored ride/offer dismissals and saves them together with the current state. */
class DismissedOffersLoader(
    val context: Context,
    val dismissedOfferIds: MutableState<Set<String>>,
    val dismissedRideIds: MutableState<Set<String>>,
    val offerTimestamps: MutableState<Map<String, DeclinedOfferVersion>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activeIds = activeStatuses
        val offers = dismissedOfferIds.value
        val rides = dismissedRideIds.value
        val timestamps = offerTimestamps.value
        val now = System.currentTimeMillis()
        val storedOffers = OfferStore.loadDismissedIds(context, "driver.offers.dismissedOfferIds", now)
        val storedRides = OfferStore.loadDismissedIds(context, "driver.offers.dismissedRideIds", now)
        // Only the second element of each loaded pair is kept, which gives the same key-to-version
        // shape as offerTimestamps.
        val storedTimestamps = OfferStore.loadDeclinedOffers(context, now)
            .mapValues { it.value.second }
        OfferStore.saveDismissed(
            context = context,
            activeOfferIds = offers,
            activeRideIds = rides,
            activeOfferTimestamps = timestamps,
            now = now,
            dismissedOfferIds = storedOffers,
            dismissedRideIds = storedRides,
            dismissedOfferTimestamps = storedTimestamps,
        )
    }
}
