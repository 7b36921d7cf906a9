/*
 * Passes the completed ride's id to the callback, then sets handledState to true, which the first
 * check reads through UiHelpers.isSet.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.Ride as RideResult
import com.seltetix.core.models.RideStatus
import app.ui.common.UiHelpers

class CompletionObserver(
    val callback: (String) -> Unit,
    val handledState: MutableState<Boolean>,
    val statusState: MutableState<RideStatus>,
    val valueState: MutableState<RideResult?>
) {
    suspend fun observe() {
        if (UiHelpers.isSet(handledState)) return
        if (statusState.value != RideStatus.completed) return
        val resolved = valueState.value?.id.orEmpty()
        // A null ride or blank id returns without setting the flag, so a later call can still
        // fire.
        if (resolved.isBlank()) return
        handledState.value = true
        callback(resolved)
    }
}
