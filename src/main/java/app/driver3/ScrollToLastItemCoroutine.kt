/*
 * A suspend block that, when there are support messages, scrolls the list to the last one and then
 * marks the inbox read; an empty list does neither.
 */
package app.driver3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.driver2.SupportInbox
import com.seltetix.core.models.SupportMessage
import kotlinx.coroutines.CoroutineScope

internal class ScrollToLastItemCoroutine(
    private val listState: LazyListState,
    private val supportInbox: SupportInbox,
    private val messages: State<List<SupportMessage>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (messages.value.isNotEmpty()) {
            listState.scrollToItem(messages.value.lastIndex)
            supportInbox.markAllRead()
        }
    }
}
