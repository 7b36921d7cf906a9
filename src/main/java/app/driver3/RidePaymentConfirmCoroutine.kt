/*
 * A suspend block that flags an unacknowledged payment confirmation for a ride and always
 * publishes the ride's status name.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope

internal class RidePaymentConfirmCoroutine(
    private val ride: Ride,
    private val context: Context,
    private val paymentConfirmedAck: MutableState<Boolean?>,
    private val paymentConfirmed: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val paymentAt = ride.paymentConfirmedAt
        if (paymentAt != null) {
            // A confirmation counts as acknowledged only if the stored timestamp matches
            var acknowledged = false
            // A blank ride id cannot form a key, so such a confirmation is always flagged.
            if (!ride.id.isBlank()) {
                // The stored value must equal paymentConfirmedAt's millisecond time as a string to
                // count as acknowledged.
                val lastAckKey = "driver.paymentConfirmedAck.${ride.id}"
                val lastAck = context.getSharedPreferences("driver_prefs", 0)
                    .getString(lastAckKey, "") ?: ""
                acknowledged = lastAck == paymentAt.time.toString()
            }
            // This only ever sets the flag to true; an acknowledged confirmation leaves the flag
            // as it was.
            if (!acknowledged) {
                paymentConfirmedAck.value = true
            }
        }
        paymentConfirmed.value = ride.status.name
    }
}
