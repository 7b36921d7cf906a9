/*
 * Handles a ride's main action: invoke chooses what to do from the ride's status, its driver world
 * and whether a top-box trip can start. busyState is shared across calls as a lock. Invoke returns
 * at once while it is true, and each path that makes a request sets it before launching and clears
 * it when the request returns. Out-of-range cargo pickups and other assigned rides only raise
 * rejectState or flagState and make no request.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.driver2.RideRepository

class RideActionHandler(
    private val ride: Ride,
    private val scope: CoroutineScope,
    private val location: LatLng?,
    private val busyState: MutableState<Boolean>,
    private val controller: RideRepository,
    private val rejectState: MutableState<Boolean>,
    private val flagState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (busyState.value) return
        val isCargo = ride.driverWorld == DriverWorld.shipping || ride.driverWorld == DriverWorld.crane
        when (ride.status) {
            RideStatus.driverAssigned -> {
                // The top-box check comes first, so a top-box ride in a cargo world that can start
                // takes this path. A null trip or a false canStart falls through to the cargo or
                // flag branch.
                if (ride.rideType.rideKind == "topbox" && ride.trip?.canStart == true) {
                    busyState.value = true
                    scope.launch {
                        controller.startTopBoxRide(ride.id)
                        busyState.value = false
                    }
                } else if (isCargo) {
                    // The live location is preferred, with the driver's stored location as the
                    // fallback. Either may be null, and the value is passed to isWithinPickupRange
                    // as is.
                    val coordinate =
                        if (location != null) {
                            Coordinate(location.latitude, location.longitude)
                        } else {
                            ride.driver?.currentLocation
                        }
                    if (!isWithinPickupRange(ride, coordinate)) {
                        rejectState.value = true
                    } else {
                        busyState.value = true
                        scope.launch {
                            controller.arrived(ride.id)
                            busyState.value = false
                        }
                    }
                } else {
                    // Non-cargo driverAssigned rides only raise flagState; no request is made.
                    flagState.value = true
                }
            }
            else -> {
                // Every other status goes through DriverActions.runAction, with the busy
                // flag held until it returns.
                busyState.value = true
                scope.launch {
                    DriverActions.runAction(ride, location, controller, rejectState)
                    busyState.value = false
                }
            }
        }
    }
}
