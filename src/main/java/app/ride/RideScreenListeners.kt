package app.ride

import androidx.car.app.model.OnClickListener
import app.driver2.AppGlobals

/** The ride pane's status actions (0 arrived, 1 start, 2 end, 3 payment settled): [RideEventClick]. */
typealias RideActionListener = RideEventClick

/** Runs a ride action, an error toast if it fails: [SafeRunLambda]. */
internal typealias ActionRunner = SafeRunLambda

/**
 * The ride pane's action at the pickup for a ride that is not a parcel (kind 2): the session's current ride starts, as
 * the phone's ride card starts it (RideRepository.verifyAndStartTripBridge, no start code typed); the pane redraws.
 */
class ScreenActionListener(val screen: RideScreen, val kind: Int) : OnClickListener {
    override fun onClick() {
        val ride = CarSessionState.ride.value
        if (ride != null) screen.launchTask { AppGlobals.rideRepository.verifyAndStartTripBridge(ride, "") }
        screen.invalidate()
    }
}
