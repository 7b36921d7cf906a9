package app.driver3

import androidx.compose.runtime.Composer
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideOffer

/** The offer pager's card, for content that drives the composer by hand (see [OfferPagerCards]). */
fun RideOfferCard(
    offer: RideOffer,
    now: Long,
    userLocation: LatLng,
    isFocused: Boolean,
    onAccept: () -> Unit,
    onDecline: () -> Unit,
    composer: Composer,
    changed: Int,
) = OfferPagerCards.card(offer, now, userLocation, isFocused, onAccept, onDecline, composer, changed)

/** An offer card's accept (kind 0) or decline (kind 1) button: hands the offer to its handler. */
class OfferActionLambda(
    private val handler: (RideOffer) -> Unit,
    private val offer: RideOffer,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = handler(offer)
}
