/*
 * Adds the id of the offer at offerIndex to the selected set. An out-of-range index or a null id
 * changes nothing.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.RideOffer

class OfferSelectionUpdater(
    private val offers: List<RideOffer>,
    private val offerIndex: Int,
    private val selectedOfferIds: MutableState<Set<String>>,
) {
    suspend operator fun invoke() {
        val offer = offers.getOrNull(offerIndex)
        val offerId = offer?.id
        if (offerId != null) {
            // Skipping an id that is already present avoids a needless state write.
            if (offerId !in selectedOfferIds.value) {
                selectedOfferIds.value = selectedOfferIds.value + offerId
            }
        }
    }
}
