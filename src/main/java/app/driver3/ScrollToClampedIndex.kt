/*
 * Animates a pager to a target page clamped into the items' index range.
 */
package app.driver3

class ScrollToClampedIndex(
    private val items: List<Any>,
    private val targetIndex: Int,
    private val listState: androidx.compose.foundation.pager.PagerState
) {
    suspend fun run() {
        // An empty list has no valid page, so nothing scrolls.
        if (items.isEmpty()) return
        // Example: a target of 7 with 5 items gives page 4, and -2 gives 0.
        val clamped = targetIndex.coerceIn(0, items.lastIndex)
        if (listState.currentPage != clamped) {
            listState.animateScrollToPage(clamped)
        }
    }
}
