/*
 * Stops a subscription made of a polling coroutine plus a snapshot listener held in a one-slot
 * array; the collectors pass it to awaitClose.
 */
package app.driver2

import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.Job

/** Stops the polling job and removes the current snapshot listener. */
class CancelAction(
    private val job: Job,
    private val registration: Array<ListenerRegistration?>,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        // Both kind values cancel the job and remove whatever listener the slot holds at close
        // time.
        when (kind) {
            0 -> {
                job.cancel(null)
                registration[0]?.remove()
            }
            else -> {
                job.cancel(null)
                registration[0]?.remove()
            }
        }
    }
}
