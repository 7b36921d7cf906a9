/*
 * Clears a pending ride after eight seconds unless that same ride has become the active or
 * completed ride in the meantime. All three ride states are shared MutableState objects, so other
 * code can change them during the wait.
 */
package app.driver3

import com.seltetix.core.models.Ride
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class PendingRideClearer(
    private val pendingRide: MutableState<Ride?>,
    private val activeRide: MutableState<Ride?>,
    private val completedRide: MutableState<Ride?>
) {
    suspend fun clearPendingRide(scope: CoroutineScope) {
        val activeStatuses = activeStatuses
        val snapshot = pendingRide.value ?: return
        if (activeRide.value?.id == snapshot.id) {
            return
        }
        if (completedRide.value?.id == snapshot.id) {
            return
        }
        delay(8000L)
        // The states can change while the coroutine is suspended, so this check runs again; a
        // different pending ride with another id is left alone.
        if (pendingRide.value?.id == snapshot.id && activeRide.value == null && completedRide.value == null) {
            pendingRide.value = null
        }
    }
}
