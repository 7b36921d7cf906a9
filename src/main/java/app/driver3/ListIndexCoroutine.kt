package app.driver3

import androidx.compose.foundation.lazy.LazyListState as ListPositionState

/**
 * Moves [repository] to [index] when the index lies within [items].
 */
suspend fun fetchIndexedItem(index: Int, items: List<Any?>, repository: ListPositionState) {
    // Out-of-range indices are ignored, including negatives and any index into an empty list.
    if (index >= 0 && index < items.size) {
        repository.animateScrollToItem(index)
    }
}
