package app.ride

import androidx.car.app.model.OnClickListener

/** The ride pane's status actions (0 arrived, 1 start, 2 end, 3 payment settled): [RideEventClick]. */
typealias RideActionListener = RideEventClick

/** Runs a ride action, an error toast if it fails: [SafeRunLambda]. */
internal typealias ActionRunner = SafeRunLambda

/** The ride pane's wait action: nothing to send, the pane redraws from the current ride. */
class ScreenActionListener(val screen: RideScreen, val kind: Int) : OnClickListener {
    override fun onClick() = screen.invalidate()
}
