/*
 * Fills a lazy row with one item per ride in items, building keys and item content from that same
 * list. Every item's content receives the same selection index, selected ids, location, click
 * handler and selection state.
 */
package app.driver3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.common.ItemBuilder
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Ride

internal class LazyRowItemsContent(
    private val items: List<Ride>,
    private val selectedIndex: Int,
    private val selectedIds: Set<String>,
    private val location: LatLng,
    private val onItemClick: (Ride) -> Unit,
    private val selectedState: MutableState<String?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val keySelector = O7.y(9)
        // The item count is the list size, so an empty list adds no items.
        val length = items.size
        val itemBuilder = ItemBuilder(13, keySelector, items)
        val itemKey = ItemKeyLambda(9, items)
        val itemContent = LazyRowItemContent(items, selectedIndex, selectedIds, location, onItemClick, selectedState)
        scope.items(length, itemBuilder, itemKey, v0.b_2(itemContent, true, -1091073711) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
    }
}
