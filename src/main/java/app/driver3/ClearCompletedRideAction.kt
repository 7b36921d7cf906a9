package app.driver3

import android.content.Context
import app.driver2.RideRepository
import com.seltetix.core.models.Ride
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The skip of a completed ride's passenger rating as the ride screen launches it (RideLaunchAction):
// RideArrivalCoroutine marks the rating skipped and clears the ride locally.
class ClearCompletedRideAction(
    private val onRideChanged: (Ride) -> Unit,
    private val ride: Ride,
    private val onIdChanged: (String) -> Unit,
    private val context: Context,
    private val onCleared: (Any?) -> Unit,
    private val onDone: (Boolean) -> Unit,
    private val repository: RideRepository,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) =
        RideArrivalCoroutine(onRideChanged, ride, onIdChanged, context, onCleared, onDone, repository)
}
