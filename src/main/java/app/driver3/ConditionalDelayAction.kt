package app.driver3

/**
 * Calls [action] with a null argument when [shouldDelay] is set;
 * otherwise does nothing.
 */
class ConditionalDelayAction(
    private val shouldDelay: Boolean,
    private val action: V.b_2,
) {
    /**
     * When shouldDelay is false, action is never invoked.
     */
    suspend fun run() {
        if (shouldDelay) {
            action.a(null)
        }
    }
}
