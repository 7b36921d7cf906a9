package app.driver3

/**
 * Calls [action] with a null argument when [shouldDelay] is set;
 * otherwise does nothing.
 */
class ConditionalDelayAction(
    private val shouldDelay: Boolean,
    private val action: androidx.compose.foundation.relocation.BringIntoViewRequester,
) {
    /**
     * When shouldDelay is false, action is never invoked.
     */
    suspend fun run() {
        if (shouldDelay) {
            action.bringIntoView(null)
        }
    }
}
