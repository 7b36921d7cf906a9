/*
 * Fires onTrigger when remainingCount is zero or below, enabled is true, and neither shownState
 * nor dismissedState is set.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class RideEffect(
    private val remainingCount: Int,
    private val enabled: Boolean,
    private val onTrigger: () -> Unit,
    private val shownState: MutableState<Boolean>,
    private val dismissedState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (remainingCount <= 0) {
            // The shared status set is read here, but its value is not used.
            activeStatuses
            if (!shownState.value && !dismissedState.value && enabled) {
                // Set before calling onTrigger, so a rerun with shownState true does nothing. For
                // example, with count 0, both flags false and enabled true, shown becomes true and
                // onTrigger runs once.
                shownState.value = true
                onTrigger()
            }
        }
    }
}
