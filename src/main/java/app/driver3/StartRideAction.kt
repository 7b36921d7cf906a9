/*
 * Reports a safety event for a ride at a coordinate. It shows a loading flag during the call and
 * then raises either a success or a failure flag.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import app.driver.ui.DriverUiHelpers2
import app.driver2.RideSelectionState
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope

internal class StartRideAction(
    private val loadingState: MutableState<Boolean>,
    private val rideRepository: RideSelectionState,
    private val ride: Ride,
    private val coordinate: Coordinate,
    private val rideKey: String,
    private val successState: MutableState<Boolean>,
    private val failureState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DriverUiHelpers2.setBooleanState(loadingState, true)
        // runCatching turns any thrown error into a failed result, so the loading flag is always
        // cleared afterwards.
        val result = runCatching {
            DriverUiHelpers2.reportSafetyEvent(rideRepository, ride, coordinate, true, rideKey)
        }
        DriverUiHelpers2.setBooleanState(loadingState, false)
        // Only ever sets one flag to true and never resets either, so the caller has to clear them
        // before another run can show a new result.
        if (result.isSuccess) {
            successState.value = true
        } else {
            failureState.value = true
        }
    }

    constructor(loadingState: MutableState<Boolean>, rideRepository: RideSelectionState, ride: Ride, coordinate: Coordinate,
        rideKey: String, successState: MutableState<Boolean>, failureState: MutableState<Boolean>,
        continuation: kotlin.coroutines.Continuation<*>?) :
        this(loadingState, rideRepository, ride, coordinate, rideKey, successState, failureState)
}
