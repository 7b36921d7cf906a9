package app.ride

import com.seltetix.core.models.Driver
import com.seltetix.core.models.DriverStatus
import com.seltetix.core.models.Ride
import kotlinx.coroutines.flow.FlowCollector

/** Pairs the signed-in driver's document with the current ride (the combine step of [RideSyncLambda]). */
class MenuItemAction(val kind: Int, val captured: Any?, val arity: Int) : suspend (Driver?, Ride?) -> Pair<Driver?, Ride?> {
    override suspend fun invoke(driver: Driver?, ride: Ride?): Pair<Driver?, Ride?> = driver to ride
}

/** Keeps the car's shared state on the stored one: the current ride (with its route) and the driver's availability. */
class SyncState : FlowCollector<Pair<Driver?, Ride?>> {
    override suspend fun emit(value: Pair<Driver?, Ride?>) {
        CarSessionState.ride.value = value.second
        RideTracker.activeRideFlow.value = value.second
        RideTrackerRoute.follow(value.second, null, value.first)
        CarSessionState.availableState.value = value.first?.status == DriverStatus.available
    }
}
