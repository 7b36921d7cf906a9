/*
 * Composes one ride offer row in a lazy list, working out its selected and accepted flags from the
 * index and the offer id.
 */
package app.driver3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideOffer

class RideOfferItemLambda(
    private val offers: List<RideOffer>,
    private val selectedIndex: Int,
    private val acceptedIds: Set<String>,
    private val pickupLocation: LatLng,
    private val onOfferClick: (Int) -> Unit,
    private val radiusMeters: MutableState<Long>
) {

    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The index must lie inside offers, or the lookup throws IndexOutOfBoundsException.
        val offer = offers[index]
        val isSelected = index == selectedIndex
        val isAccepted = acceptedIds.contains(offer.id)
        // Reading the state's value during composition makes this row recompose whenever the value
        // changes. The value goes on as the card's selectedOfferCountdownMs.
        val selectedOfferCountdownMs = radiusMeters.value

        // The click lambda is remembered per onOfferClick and index, so the card keeps a stable
        // lambda that reports its own index.
        RideOfferCard(
            offer = offer,
            isSelected = isSelected,
            isAccepted = isAccepted,
            pickupLocation = pickupLocation,
            selectedOfferCountdownMs = selectedOfferCountdownMs,
            onOfferClick = remember(onOfferClick, index) { { onOfferClick(index) } }
        )
    }
}
