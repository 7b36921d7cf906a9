package app.driver3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.seltetix.core.models.Ride

/**
 * A filter chip of the ride history: the first-commit setter ([HistoryFilterSetter]) under the name the history body
 * calls; [kind] runs 1 to 5 in chip order: all, completed, cancelled, week, month.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun FilterChipAction(haptics: HapticFeedback, selectedFilter: MutableState<String>, kind: Int) =
    HistoryFilterSetter(haptics, selectedFilter, kind) as () -> Unit

/**
 * Items of the ride history list: the shared list content's renderer ([HistoryItemRenderer], whose [kind] 1 draws
 * each ride's card) over the rides.
 */
class OfferListContent(private val kind: Int, private val offers: List<Ride>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(offers.size) { HistoryItemRenderer(kind, offers)(this, it) }
    }
}
