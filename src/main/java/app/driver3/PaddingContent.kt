/*
 * Builds a padded LazyColumn whose items come from a PaddingListContent made from the
 * constructor's values. Content applies the padding it receives as a modifier on the list's
 * bounds. It then adds content padding and item spacing from the shared listHorizontalPadding and
 * listItemSpacing values.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class PaddingContent(
    private val width: Double,
    private val count: Int,
    private val index: Int,
    private val label: String,
    private val title: String,
    private val items: List<Any?>,
    private val onClick: (Any?, Any?) -> Unit,
    private val valueState: MutableState<Any?>,
    private val flagState: MutableState<Any?>,
    private val itemState: MutableState<Any?>,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val visible: Boolean,
) {
    @Composable
    fun Content(
        padding: PaddingValues,
    ) {
        // Start and end content padding share this one value, while top and bottom are fixed at 14
        // dp and 28 dp.
        val horizontal = listHorizontalPadding
        // The list content is rebuilt only when one of these ten keys changes, so other changes
        // keep the earlier content.
        val listContent = remember(enabled, label, width, count, selected, title, onClick, visible, index, items) {
            PaddingListContent(
                width,
                count,
                index,
                label,
                title,
                items,
                onClick,
                valueState,
                flagState,
                itemState,
                enabled,
                selected,
                visible,
            )
        }
        // The padding parameter shrinks the list's own bounds, while contentPadding only insets
        // the items inside the scrolling area.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(start = horizontal, top = 14.dp, end = horizontal, bottom = 28.dp),
            verticalArrangement = Arrangement.spacedBy(listItemSpacing),
            content = listContent,
        )
    }
}
