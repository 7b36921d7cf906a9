package app.driver3

import app.driver2.RideRepository
import com.seltetix.core.models.Ride
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The driver's arrival at the pickup, launched by RideLaunchAction once the driver is within pickup
 * range: marks the ride arrived, then [onArrived]. [setBusy] covers the call; a failure goes to [onError]
 * with its message, or [fallbackMessage] (resolved by the screen, as coroutines read no resources).
 * Guess from the caller: its gate is the pickup range check, which only the arrival step needs.
 */
class RideActionCoroutine(
    private val setBusy: (Boolean) -> Unit,
    private val onArrived: () -> Unit,
    private val onError: (String?) -> Unit,
    private val ride: Ride,
    private val repository: RideRepository,
    private val fallbackMessage: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        setBusy(true)
        onError(null)
        try {
            repository.markDriverArrived(ride.id)
            onArrived()
        } catch (e: Exception) {
            onError(e.localizedMessage ?: fallbackMessage)
        } finally {
            setBusy(false)
        }
    }
}
