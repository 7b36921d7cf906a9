/*
 * Loads a ride and its chat-expiry flag into two states.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import app.driver2.RideChatRepository
import app.driver2.RideRepository
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope

internal class LoadRideAndCheckAction(
    private val rideRepository: RideRepository,
    private val rideId: String,
    private val rideLoadedState: MutableState<Ride?>,
    private val rideCheckRepository: RideChatRepository,
    private val resultState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both calls run in turn and each failure is swallowed. A failed load stores null, a
        // failed check stores false, and the check runs even when the load failed.
        rideLoadedState.value = runCatching { rideRepository.getRideById(rideId) }.getOrNull()
        resultState.value = runCatching { rideCheckRepository.isChatExpired(rideId) }.getOrDefault(false)
    }
}
