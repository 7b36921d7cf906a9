/*
 * Serves as the callback for a chosen cancel reason: it reports the dialog closed, then starts the
 * ride cancellation in the given scope.
 */
package app.driver3

import app.driver2.RideRepository
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Closes the dialog and launches the ride cancellation with the chosen reason.
 */
class CancelReasonHandler(
    private val resultCallback: (Boolean) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val repository: RideRepository,
    private val ride: Ride,
    private val finalFareAmount: Double
) : (String) -> Unit {
    override fun invoke(reason: String) {
        // The callback gets false before the launch, so the dialog closes at once without waiting
        // on the repository. A failure inside the launched job does not reopen it.
        resultCallback(false)
        coroutineScope.launch {
            CancelRideSuspendLambda(repository, ride, reason, finalFareAmount).run()
        }
    }
}
