package app.driver3

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideOffer

class RideOfferPagerContent(
    val availableOffers: List<RideOffer>,
    val userLocation: LatLng,
    val pagerState: U.d_2,
    val onAcceptOffer: Function1<RideOffer, Unit>,
    val onDeclineOffer: Function1<RideOffer, Unit>,
    val currentTime: MutableState<Long>,
) : Function4<U.z_2, Int, n0.p_2, Int, Unit> {
    override fun invoke(
        pagerScope: U.z_2,
        index: Int,
        composer: n0.p_2,
        changed: Int,
    ) {
        // When no offer is found for this index, the page draws nothing.
        val offer = w7.f_2.n0(index, availableOffers) as RideOffer?
        if (offer != null) {
            val now = currentTime.value
            // Only the page equal to the pager's reported value is marked focused.
            val isFocused = index == pagerState.j()
            // Accept callback, remembered until the handler or the offer changes.
            composer.X(-2045995052)
            val acceptChanged = composer.h(onAcceptOffer) or composer.j(offer)
            var onAccept = composer.M()
            val empty = n0.l_2.a
            // The empty marker means nothing was stored yet, so the first composition always
            // creates a callback.
            if (acceptChanged || onAccept === empty) {
                onAccept = OfferActionLambda(onAcceptOffer, offer, 0)
                composer.i0(onAccept)
            }
            // Each X call is closed by a matching q call, so the two callback groups stay
            // balanced.
            composer.q(false)
            // Decline callback, remembered the same way.
            composer.X(-2045993003)
            val declineChanged = composer.h(onDeclineOffer) or composer.j(offer)
            var onDecline = composer.M()
            if (declineChanged || onDecline === empty) {
                // Same lambda type as accept; the last argument, 1 instead of 0, is what tells
                // them apart.
                onDecline = OfferActionLambda(onDeclineOffer, offer, 1)
                composer.i0(onDecline)
            }
            composer.q(false)
            RideOfferCard(
                offer,
                now,
                userLocation,
                isFocused,
                onAccept as Function0<Unit>,
                onDecline as Function0<Unit>,
                composer,
                RideOffer.`$stable`
            )
        }
    }
}
