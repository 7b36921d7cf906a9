/*
 * Refreshes the driver profile states each time the lifecycle owner reaches the started state.
 * Every onStart launches a new coroutine in the supplied scope that runs the sync job with the
 * user id, the repository and the five states. This class does not cancel that work, so the
 * scope's owner controls how long it lives.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.driver2.RideRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reloads the driver profile into the given states when the owner starts.
 */
class ProfileLifecycleObserver(
    private val scope: CoroutineScope,
    private val userId: String,
    private val profileRepository: RideRepository,
    private val firstNameState: MutableState<String?>,
    private val lastNameState: MutableState<String?>,
    private val cityState: MutableState<String?>,
    private val addressState: MutableState<String?>,
    private val photoUriState: MutableState<String?>,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        scope.launch {
            SyncDriverStatesJob(userId, profileRepository, firstNameState, lastNameState, cityState, addressState, photoUriState)
        }
    }
}
