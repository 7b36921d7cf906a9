/*
 * Renders one lazy-list item: an amount selector over the given choices, with the current amount
 * marked and clicks handed to a setter bound to the shared nullable state.
 */
package app.driver3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.common.DateScreens.AmountSelector

class AmountListItem(
    private val items: List<Double>,
    private val amount: Double,
    private val state: MutableState<Double?>
) {
    @Composable
    fun LazyItemScope.Item() {
        // remember keeps one setter instance across recompositions of this item, so the click
        // handler is not rebuilt each time.
        val setter = remember { StateSetter(15, state) }
        AmountSelector(
            items = items,
            selectedAmount = amount,
            onItemClick = setter
        )
    }
}
