package androidx.car.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ride.RideTracker

/**
 * Lifecycle observers of the car session (app code under a Car App library name); kind 1, the
 * session's own: when the car session ends, the ride tracker drops its jobs, location updates and
 * ride state.
 */
class s_2(val owner: Any, val kind: Int) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        if (kind == 1) RideTracker.clearRideState()
    }
}
