/*
 * Drops selected offer ids that are no longer among the live offers. The state is written only
 * when something was actually removed.
 */
package app.driver3

import com.seltetix.core.models.RideOffer
import androidx.compose.runtime.MutableState

/**
 * Keeps the [selectedIdsState] in sync with the live [offers] list.
 */
class OfferFilter(
    val offers: List<RideOffer>,
    val selectedIdsState: MutableState<Set<String>>
) {
    suspend fun filter() {
        val available = offers.map { it.id }.toSet()
        OfferSelection.initialIds
        // Intersection can only shrink the selection: selected {a, b} with offers a and c leaves
        // {a}.
        val kept = selectedIdsState.value intersect available
        if (kept != selectedIdsState.value) {
            selectedIdsState.value = kept
        }
    }
}
