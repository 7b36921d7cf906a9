package app.driver3

import com.seltetix.core.models.Ride
import androidx.compose.runtime.MutableState

// Clears the selected ride id once none of the tracked rides has it
class ClearSelectedRideCoroutine(
    private val selectedRideId: MutableState<String?>,
    private val activeRide: MutableState<Ride?>,
    private val offer: MutableState<Ride?>,
    private val lastCompletedRide: MutableState<Ride?>) {
    operator fun invoke() {
        val selectedId = selectedRideId.value ?: return
        if (activeRide.value?.id != selectedId && offer.value?.id != selectedId && lastCompletedRide.value?.id != selectedId) {
            selectedRideId.value = null
        }
    }
}
