/*
 * Fills a dropdown menu with one item per option string. Clicking an item stores that option in
 * selectedState and closes the menu by setting expandedState to false.
 */
package app.driver3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class WorldOptionsMenuContent(
    private val options: List<String>,
    private val menuColor: Long,
    private val selectedState: MutableState<String?>,
    private val expandedState: MutableState<Boolean>,
) {
    @Composable
    fun ColumnScope.invoke() {
        // Items follow list order. Duplicate strings produce duplicate items, and an empty list
        // shows no items.
        options.forEach { option ->
            DropdownMenuItem(
                text = {
                    RideLabelContent(option = option, labelColor = menuColor)()
                },
                onClick = {
                    selectedState.value = option
                    expandedState.value = false
                },
            )
        }
    }
}
