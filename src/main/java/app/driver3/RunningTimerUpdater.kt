package app.driver3

import androidx.compose.runtime.MutableState

/**
 * Keeps the [isRunningFlow] / [startTimeFlow] bookkeeping in sync
 * with the [isActiveFlow] state.
 *
 * Behavior:
 *  - When [isActiveFlow] is true and the start time hasn't been
 *    set yet, [startTimeFlow] is stamped with `System.currentTimeMillis()`.
 *  - When [isActiveFlow] is false, [startTimeFlow] is cleared and
 *    [isRunningFlow] is set to false.
 */
class RunningTimerUpdater(
    private val isActiveFlow: MutableState<Boolean>,
    private val startTimeFlow: MutableState<Long?>,
    private val isRunningFlow: MutableState<Boolean>,
) {
    /**
     * Nothing here suspends.
     */
    suspend fun update() {
        if (isActiveFlow.value) {
            // The start time is stamped only once. Later calls while active keep the first
            // timestamp.
            if (startTimeFlow.value == null) {
                startTimeFlow.value = System.currentTimeMillis()
            }
        } else {
            // isRunningFlow is only ever set to false here. The active branch never sets it to
            // true.
            startTimeFlow.value = null
            isRunningFlow.value = false
        }
    }
}
