package app.driver3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

// Loads the profile of [driverId] (user and ride stats in parallel) into AppStateHolder.sessionState;
// on failure keeps what was loaded and records the error message.
class DriverDataFetchSuspend(
    private val driverId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppStateHolder.sessionState.value = try {
            coroutineScope {
                val user = async(Dispatchers.IO) { AppStateHolder.profileRepo.getUser(driverId) }
                val stats = async(Dispatchers.IO) { AppStateHolder.vehicleRepo.loadDriverStats(driverId) }
                DriverProfilePreloadState(driverId, user.await(), stats.await())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppStateHolder.sessionState.value.copy(loading = false, error = e.localizedMessage)
        }
    }
}
