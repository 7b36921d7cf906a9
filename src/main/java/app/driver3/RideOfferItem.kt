/*
 * Renders the ride offer at one list index and passes it to f0.b_2.j together with two selection
 * flags and two remembered actions. selectedState holds the id of the selected offer or null.
 * isSelected compares that id with this offer's id, and noneSelected stays true only while the id
 * is null. Both actions are rebuilt when currentId, scope, the offer, repository or context
 * changes; otherwise the remembered instances are reused.
 */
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
    val selectedState: androidx.compose.runtime.MutableState<Any?>,
    val acceptedState: androidx.compose.runtime.MutableState<Any?>,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * p1 is the item scope, p2 the index into offers, p3 the Composer and p4 the caller's changed
     * flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as R.c_2
        val index = (p2 as Number).toInt()
        val composer = p3 as androidx.compose.runtime.Composer
        val changed = (p4 as Number).toInt()
        var dirty: Int
        // When the caller's flags leave a parameter's state unknown, the composer is asked whether
        // it changed and the answer is merged into dirty; otherwise the caller's bits are kept.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        var noneSelected = true
        // The body runs unless dirty shows no change and skipping is allowed; when skipped, the
        // previous output stays through skipToGroupEnd.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // index must lie within offers, or the lookup throws IndexOutOfBoundsException.
            val offer = offers[index]
            composer.startReplaceGroup(127112793)
            val selected = selectedState
            val isSelected = selected.value as String? == offer.id
            if (selected.value as String? != null) {
                noneSelected = false
            }
            composer.startReplaceGroup(1528126927)
            val id = currentId
            val idChanged = composer.changed(id)
            val coroutineScope = scope
            val offerChanged = idChanged or composer.changedInstance(coroutineScope) or composer.changedInstance(offer)
            val repo = repository
            val repoChanged = offerChanged or composer.changedInstance(repo)
            val ctx = context
            val clickChanged = repoChanged or composer.changedInstance(ctx)
            var onClick = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (clickChanged || onClick === empty) {
                onClick = OfferClickAction(currentId, scope, selectedState, offer, repository, context)
                composer.updateRememberedValue(onClick)
            }
            val clickAction = onClick as Function0<Unit>
            composer.endReplaceGroup()
            composer.startReplaceGroup(1528160662)
            // The checks use or, so each changed call runs on every composition in the same order.
            val acceptChanged = composer.changed(id) or composer.changedInstance(coroutineScope) or composer.changedInstance(offer) or
                    composer.changedInstance(repo) or composer.changedInstance(ctx)
            var onAccept = composer.rememberedValue()
            if (acceptChanged || onAccept === empty) {
                // The accept action takes the same inputs as the click action plus acceptedState.
                onAccept = RideOfferLaunchAction(currentId, scope, selectedState, offer, repository, context, acceptedState)
                composer.updateRememberedValue(onAccept)
            }
            val acceptAction = onAccept as Function0<Unit>
            composer.endReplaceGroup()
            f0.b_2.j(offer, isSelected, noneSelected, clickAction, acceptAction, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
