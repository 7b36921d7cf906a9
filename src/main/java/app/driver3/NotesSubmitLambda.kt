/*
 * Turns a submit callback taking a rating and notes into a coroutine launch: each call starts
 * ClearCompletedRideLambda in coroutineScope with the ride, the given rating and notes, the stored
 * callbacks and element.
 */
package app.driver3

import android.content.Context
import app.driver2.RideRepository
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NotesSubmitLambda(
    val coroutineScope: CoroutineScope,
    val stage: (Ride) -> Unit,
    val ride: Ride,
    val onDismiss: (String) -> Unit,
    val context: Context,
    val onError: (String?) -> Unit,
    val onSuccess: (Boolean) -> Unit,
    val element: RideRepository,
) : Function2<Int, String, Unit> {
    override fun invoke(rating: Int, notes: String) {
        // invoke returns once the coroutine is launched, without waiting for it to finish.
        coroutineScope.launch(
            block = ClearCompletedRideLambda(stage, ride, rating, notes, onDismiss, context, onError, onSuccess, element)
        )
    }
}
