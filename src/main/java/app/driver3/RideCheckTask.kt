/*
 * Hides the view state when there is no ride; a non-null ride leaves the state unchanged.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.Ride

class RideCheckTask(
    private val ride: Ride?,
    private val visibleState: MutableState<Boolean>,
) {
    suspend fun run() {
        if (ride == null) {
            visibleState.value = false
        }
    }
}
