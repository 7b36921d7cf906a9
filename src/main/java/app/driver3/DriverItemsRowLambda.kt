/*
 * Supplies the content of a lazy list: when invoked with the list scope, it adds one entry per
 * driver block. It uses a content-type lambda built from the items and an item renderer that
 * shares the selected-city and terminal state holders.
 */
package app.driver3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class DriverItemsRowLambda(
    val items: List<SmartDriverBlock>,
    val ctx: Int,
    val selectedCities: MutableState<Map<String, Set<String>>>,
    val terminalFromCity: MutableState<String?>,
    val terminalLoading: MutableState<Boolean>,
) : Function1<R.g_2, Unit> {
    override fun invoke(lazyRowScope: R.g_2) {
        // Built from the same items list, so it covers exactly the indices 0 until items.size that
        // are passed below.
        val contentType = ItemKeyLambda(1, items)
        val itemContent = DriverItemsRowItemContent(
            items, ctx, selectedCities, terminalFromCity, terminalLoading
        )
        // One row entry per item, without keys.
        lazyRowScope.items(items.size, null, contentType as (Int) -> Any?, v0.b_2(itemContent, true, -632812321) as @Composable LazyItemScope.(Int) -> Unit)
    }
}
