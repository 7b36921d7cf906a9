/*
 * Reads the pager's current page once and passes it to the callback.
 */
package app.driver3

class DeliverCountJob(val callback: (Int) -> Unit, val state: androidx.compose.foundation.pager.PagerState) {
    suspend fun run() {
        val value = state.currentPage
        callback(value)
    }
}
