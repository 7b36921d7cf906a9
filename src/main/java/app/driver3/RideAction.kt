/*
 * Packs three click behaviours into one callable chosen by kind, with target, extra and flag cast
 * unchecked for each mode. Kind 0 dials a number for a ride, kind 1 runs one of two callbacks, and
 * any other kind toggles a key in a string set.
 */
package app.driver3

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.common.NoPhoneNumberTask
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click handler with three modes: dial the ride's contact number, run one of two
 * callbacks, or add/remove a key in a selection set.
 */
class RideAction(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
    val flag: Boolean,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val ride = target as Ride
                val context = extra as Context
                // A recipient number is used only when flag is set and the ride is in progress or
                // in a payment stage; a non-blank topBoxRecipientPhone wins over the passenger's
                // number.
                val recipientPhone = if (flag && ride.status in listOf(
                        RideStatus.inProgress,
                        RideStatus.paymentRequested,
                        RideStatus.paymentConfirmed,
                    )
                ) {
                    ride.topBoxRecipientPhone?.takeIf { it.isNotBlank() } ?: ride.passenger?.phoneNumber
                } else {
                    null
                }
                // The passenger's number is used as a fallback when the status is driverAssigned,
                // or driverArrived with flag set. For example, flag false with inProgress gives no
                // number at all.
                val fallbackPhone = ride.passenger.takeIf {
                    ride.status == RideStatus.driverAssigned ||
                    (flag && ride.status == RideStatus.driverArrived)
                }?.phoneNumber
                val phone = recipientPhone ?: fallbackPhone
                // The let yields non-null only after startActivity runs, so a null or blank number
                // goes to the background task instead of the dialer.
                if (phone?.takeIf { it.isNotBlank() }?.let { number ->
                    context.startActivity(
                        Intent(Intent.ACTION_DIAL).apply {
                            data = Uri.parse("tel:$number")
                        },
                    )
                } == null) {
                    // No number to dial: hand off to the background task instead.
                    val applicationContext = context.applicationContext
                    CoroutineScope(Dispatchers.IO).launch(block = NoPhoneNumberTask(applicationContext, null, null))
                }
            }
            1 -> {
                if (!flag) (target as () -> Unit)() else (extra as () -> Unit)()
            }
            else -> {
                val selection = extra as MutableState<Set<String>>
                val key = target as String
                // flag true adds the key and false removes it; adding a key already present or
                // removing an absent one leaves the set unchanged.
                selection.value = if (flag) selection.value + key else selection.value - key
            }
        }
    }
}
