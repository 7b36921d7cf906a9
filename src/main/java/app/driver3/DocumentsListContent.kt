/*
 * Builds the rows of a lazy list as a function object that a LazyColumn can take as its content.
 * invoke adds rows in a fixed order: the OnlineChip item, a pending-error row only while
 * pendingError holds a message, the search header, the SuccessChip item, one row per entry in
 * uploads, and then either a WarningChip followed by one row per entry in items or, when items is
 * empty, just the ErrorChip. Other composables do all the drawing. This class only decides which
 * rows exist and hands each one the shared state holders.
 */
package app.driver3

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.driver2.RideRepository
import app.theme.ThemeColors as KeyboardController
import kotlinx.coroutines.CoroutineScope

internal class DocumentsListContent(
    private val items: List<Any?>,
    private val pendingError: MutableState<String?>,
    private val searchTerm: MutableState<String>,
    private val strings: KeyboardController,
    private val padding: Color,
    private val flags: MutableState<Boolean>,
    private val documents: List<Any?>,
    private val keyboard: SoftwareKeyboardController?,
    private val context: Context,
    private val uploads: MutableState<List<Any?>>,
    private val selectedIndex: MutableState<Int>,
    private val title: String,
    private val navigator: CoroutineScope,
    private val uploadState: RideRepository,
    private val retryState: MutableState<Boolean>,
    private val dismissState: MutableState<Boolean>,
) : LazyListScope.() -> (Unit) {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = ChipStyles.OnlineChip)

        // pendingError is read while the list is being built, and a null adds no row at all, so no
        // blank placeholder sits above the header.
        if (pendingError.value != null) {
            lazyColumn.item {
                PendingErrorItem(pendingError)
            }
        }
        lazyColumn.item {
            RideOfferHeader(
                searchTerm,
                strings,
                padding,
                flags,
                documents,
                keyboard,
                context
            )
        }
        lazyColumn.item(content = ChipStyles.SuccessChip)
        // uploads.value is read once per build, so these rows match the list at that moment. Keys
        // come from ItemKeySelector(15), while the offer rows below use ItemKeySelector(16).
        lazyColumn.items(uploads.value, key = ItemKeySelector(15)) { item ->
            SavedItemsContent(item, keyboard, context, selectedIndex)
        }
        // For an empty items list the list ends with the ErrorChip and shows no WarningChip and no
        // offer rows.
        if (items.isNotEmpty()) {
            lazyColumn.item(content = ChipStyles.WarningChip)
            lazyColumn.items(items, key = ItemKeySelector(16)) { offer ->
                RideOfferItem(
                    offer,
                    title,
                    navigator,
                    uploadState,
                    context,
                    retryState,
                    dismissState
                )
            }
        } else {
            lazyColumn.item(content = ChipStyles.ErrorChip)
        }
    }
}
