/*
 * Handles taps on the home screen's actions, choosing the behaviour by the integer actionId given
 * at construction. Ids 0 and 1 push a new screen onto the car ScreenManager. Ids 2 and 3 flip a
 * shared boolean and redraw the owner. Any other id toggles availability.
 */
package app.ride

import androidx.car.app.ScreenManager
import androidx.car.app.model.OnClickListener
import androidx.lifecycle.lifecycleScope
import app.settings.ToggleSetting
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ActionClickListener(val owner: HomeScreen, val actionId: Int) : OnClickListener {
    override fun onClick() {
        when (actionId) {
            0 -> {
                val screenManager = owner.carContext.getCarService(ScreenManager::class.java)
                // The ride collector below runs in this screen's lifecycleScope, so its redraws
                // stop when the pushed screen is destroyed.
                val rideScreen = RideScreen(owner.carContext)
                // Redraw the ride screen whenever the current ride changes
                CarSessionState.ride
                    .onEach { rideScreen.invalidate() }
                    .launchIn(rideScreen.lifecycleScope)
                screenManager.push(rideScreen)
            }
            1 -> {
                val screenManager = owner.carContext.getCarService(ScreenManager::class.java)
                screenManager.push(HazardListScreen(owner.carContext))
            }
            2 -> {
                ToggleSetting.state.value = !ToggleSetting.isEnabled()
                owner.invalidate()
            }
            3 -> {
                CarSessionState.flagState.value = !CarSessionState.flagState.value
                owner.invalidate()
            }
            else -> {
                // The new value is the inverse of the current availability. The shared state and
                // the IO update happen only when a user is signed in, but the owner is redrawn
                // either way.
                val available = !CarSessionState.isAvailable.value
                val uid = FirebaseAuth.getInstance().currentUser?.uid
                if (uid != null) {
                    CarSessionState.availableState.value = available
                    CarSessionState.scope.launch(Dispatchers.IO, block = AvailabilityUpdate(uid, available))
                }
                owner.invalidate()
            }
        }
    }
}
