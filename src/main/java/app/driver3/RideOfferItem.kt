package app.driver3

import android.content.Context
import com.seltetix.core.models.RideOffer
import app.driver2.RideRepository
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

class RideOfferItem(
    val offers: List<RideOffer>,
    val currentId: String,
    val scope: CoroutineScope,
    val repository: RideRepository,
    val context: Context,
    val selectedState: n0.b0_2,
    val acceptedState: n0.b0_2,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as R.c_2
        val index = (p2 as Number).toInt()
        val composer = p3 as n0.p_2
        val changed = (p4 as Number).toInt()
        var dirty: Int
        // When the caller gives no change bits for itemScope, they are computed here: 4 means
        // changed and 2 means unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.h(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The same applies to index: 32 means changed and 16 means unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.f(index)) 32 else 16
        }
        var noneSelected = true
        // The masked flags equal 146 only when both arguments are unchanged, and then the composer
        // may skip the item.
        if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
            // index must lie within offers, or this throws.
            val offer = offers[index]
            composer.X(127112793)
            val selected = selectedState
            val isSelected = selected.getValue() as String? == offer.id
            // noneSelected depends only on the shared selectedState, so every item sees false once
            // any offer is selected.
            if (selected.getValue() as String? != null) {
                noneSelected = false
            }
            composer.X(1528126927)
            val id = currentId
            val idChanged = composer.h(id)
            val coroutineScope = scope
            val offerChanged = idChanged or composer.j(coroutineScope) or composer.j(offer)
            val repo = repository
            val repoChanged = offerChanged or composer.j(repo)
            val ctx = context
            val clickChanged = repoChanged or composer.j(ctx)
            var onClick = composer.M()
            val empty = n0.l_2.a
            // The click action is rebuilt when currentId, scope, offer, repository or context
            // change. selectedState is not a key.
            if (clickChanged || onClick === empty) {
                onClick = OfferClickAction(currentId, scope, selectedState, offer, repository, context)
                composer.i0(onClick)
            }
            val clickAction = onClick as Function0<Unit>
            composer.q(false)
            composer.X(1528160662)
            val acceptChanged = composer.h(id) or composer.j(coroutineScope) or composer.j(offer) or
                    composer.j(repo) or composer.j(ctx)
            var onAccept = composer.M()
            // This uses the same keys as the click action. acceptedState is not a key, so a stored
            // action keeps the one it was built with.
            if (acceptChanged || onAccept === empty) {
                onAccept = OfferAcceptAction(currentId, scope, selectedState, offer, repository, context, acceptedState)
                composer.i0(onAccept)
            }
            val acceptAction = onAccept as Function0<Unit>
            composer.q(false)
            f0.b_2.j(offer, isSelected, noneSelected, clickAction, acceptAction, composer, RideOffer.`$stable`)
            composer.q(false)
        } else {
            composer.S()
        }
        return Unit
    }
}
