package app.ride

import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** State the car screens share for the length of the app process. */
object CarSessionState {
    /** The ride the car ride screen shows; null while there is none. */
    val ride = MutableStateFlow<Ride?>(null)

    /** The home screen's second on/off flag (its action 3 flips it). */
    val flagState = MutableStateFlow(false)

    /** The driver's availability as the car last set it; read through [isAvailable]. */
    val availableState = MutableStateFlow(false)
    val isAvailable: StateFlow<Boolean> = availableState.asStateFlow()

    /** Outlives the screens, so an availability write started from the car completes after they go. */
    val scope = CoroutineScope(SupervisorJob())
}
