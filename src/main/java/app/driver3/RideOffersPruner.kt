/*
 * Whenever the offers list changes, drops every entry in offersState whose id appears in offers,
 * and removes each such offer from the pending-offer store as well.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.RideOffer
import com.seltetix.driver.DriverMessagingService

@Composable
private fun RideOffersPruner(offers: List<RideOffer>, offersState: MutableState<List<RideOffer>>, context: Context) {
    LaunchedEffect(offers) {
        val ids = offers.map { it.id }.toSet()
        val filtered: List<RideOffer> = offersState.value.filter { it.id !in ids }
        // The store and the state are touched only when some id matched, so a list sharing no ids
        // causes no writes.
        if (filtered.size != offersState.value.size) {
            offersState.value.filter { it.id in ids }.forEach { removed ->
                DriverMessagingService.offerStore.removePendingOffer(context, removed.id)
            }
            offersState.value = filtered
        }
    }
}
