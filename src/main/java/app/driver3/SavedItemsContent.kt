/*
 * Supplies the row content for each index of a lazy list of saved addresses. For the address at
 * that index it checks membership in favoritesState. It then remembers a FavoriteToggleAction
 * keyed on the haptic handler, that flag, the address and the context, and hands address, flag and
 * action to RideUiUtils.SavedAddressRow.
 */
package app.driver3

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.driver.ui.RideUiUtils

class SavedItemsContent(
    private val items: List<String>,
    private val handler: HapticFeedback,
    private val context: Context,
    private val favoritesState: MutableState<Set<String>>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // Change flags for the item scope and the index
        var dirty = p4
        // When the caller left the scope bits unset, compare the scope: 4 marks it changed, 2
        // unchanged.
        if ((p4 and 6) == 0) {
            dirty = (if (p3.changed(p1)) 4 else 2) or p4
        }
        // The index is handled the same way in bits 0x30: 32 marks it changed, 16 unchanged.
        if ((p4 and 0x30) == 0) {
            dirty = dirty or (if (p3.changed(p2)) 32 else 16)
        }
        // The body is skipped only when the masked flags equal 146. For example, dirty = 18 from
        // two fresh compares masks to 18, so the row is composed.
        if (p3.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // The index must lie within items, since an index past the end throws here.
            val savedAddress = items[p2]
            p3.startReplaceGroup(126051601)
            val isFavorite = favoritesState.value.contains(savedAddress)
            p3.startReplaceGroup(1528092520)
            val invalid = p3.changedInstance(handler) or p3.changed(isFavorite) or
                p3.changed(savedAddress) or p3.changedInstance(context)
            var currentItems = p3.rememberedValue()
            if (invalid || currentItems === Composer.Empty) {
                currentItems = FavoriteToggleAction(handler, isFavorite, savedAddress, context, favoritesState)
                p3.updateRememberedValue(currentItems)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = currentItems as () -> Unit
            p3.endReplaceGroup()
            RideUiUtils.SavedAddressRow(savedAddress, isFavorite, onClick, p3, 0)
            p3.endReplaceGroup()
        } else {
            p3.skipToGroupEnd()
        }
    }
}
