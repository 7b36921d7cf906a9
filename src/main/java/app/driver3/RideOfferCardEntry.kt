package app.driver3

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideOffer

/** One offer of the home offer row, as the list items call it: the card of [RideOfferComponents]. */
@Composable
fun RideOfferCard(
    offer: RideOffer,
    isSelected: Boolean,
    isAccepted: Boolean,
    pickupLocation: LatLng,
    selectedOfferCountdownMs: Long,
    onOfferClick: () -> Unit,
) = RideOfferComponents.RideOfferCard(offer, isSelected, isAccepted, pickupLocation, selectedOfferCountdownMs, onOfferClick)
