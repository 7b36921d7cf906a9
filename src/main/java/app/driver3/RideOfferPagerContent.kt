/*
 * Renders one pager page of ride offers. For the page index it looks up an offer and, if there is
 * one, builds accept and decline callbacks and caches each in its own composer replace group. It
 * then draws a RideOfferCard with the current time, the user location and whether this page is the
 * current one. Each callback is rebuilt only when its handler or the offer instance changes, so
 * the card keeps the same lambdas across recompositions.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideOffer

class RideOfferPagerContent(
    val availableOffers: List<RideOffer>,
    val userLocation: LatLng,
    val pagerState: androidx.compose.foundation.pager.PagerState,
    val onAcceptOffer: Function1<RideOffer, Unit>,
    val onDeclineOffer: Function1<RideOffer, Unit>,
    val currentTime: MutableState<Long>,
) : Function4<androidx.compose.foundation.pager.PagerScope, Int, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        pagerScope: androidx.compose.foundation.pager.PagerScope,
        index: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // A null lookup result draws nothing for this page and leaves no groups open.
        val offer = w7.f_2.n0(index, availableOffers) as RideOffer?
        if (offer != null) {
            val now = currentTime.value
            // Only the page equal to pagerState.currentPage counts as focused; for example, index
            // 2 with currentPage 2 gives true and index 1 gives false.
            val isFocused = index == pagerState.currentPage
            // Accept callback, remembered until the handler or the offer changes.
            composer.startReplaceGroup(-2045995052)
            // The non-short-circuit or runs both change checks, so each check records its value in
            // the slot table on every composition.
            val acceptChanged = composer.changed(onAcceptOffer) or composer.changedInstance(offer)
            var onAccept = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // Empty means nothing has been remembered yet, which is the case on the first
            // composition of this group.
            if (acceptChanged || onAccept === empty) {
                onAccept = OfferActionLambda(onAcceptOffer, offer, 0)
                composer.updateRememberedValue(onAccept)
            }
            // Each startReplaceGroup call is closed by a matching endReplaceGroup() call, so the two callback groups stay
            // balanced.
            composer.endReplaceGroup()
            // Decline callback, remembered the same way.
            composer.startReplaceGroup(-2045993003)
            // As with accept, a new offer instance alone is enough to rebuild the decline
            // callback.
            val declineChanged = composer.changed(onDeclineOffer) or composer.changedInstance(offer)
            var onDecline = composer.rememberedValue()
            if (declineChanged || onDecline === empty) {
                onDecline = OfferActionLambda(onDeclineOffer, offer, 1)
                composer.updateRememberedValue(onDecline)
            }
            composer.endReplaceGroup()
            RideOfferCard(
                offer,
                now,
                userLocation,
                isFocused,
                onAccept as Function0<Unit>,
                onDecline as Function0<Unit>,
                composer,
                0
            )
        }
    }
}
