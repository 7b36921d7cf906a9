/*
 * Suspends to ask the requester to bring its whole element into view, but only when shouldWait is
 * true.
 */
package app.driver3

import androidx.compose.foundation.relocation.BringIntoViewRequester

private class ConditionalSuspendCall(
    private val shouldWait: Boolean,
    private val dataSource: BringIntoViewRequester
) {
    suspend fun run() {
        if (shouldWait) {
            dataSource.bringIntoView(null)
        }
    }
}
