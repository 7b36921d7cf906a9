/*
 * Cancels the notification with a null tag and id 42072 through the application context. Any
 * Throwable is caught, so a failure never reaches the caller.
 */
package app.driver3

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope

class RideNotificationCanceller(
    private val coroutineScope: CoroutineScope,
    private val context: Context,
) {
    suspend operator fun invoke(ride: Ride) {
        try {
            // A null application context throws here, and the same catch swallows it.
            val applicationContext = context.applicationContext!!
            NotificationManagerCompat.from(applicationContext.applicationContext).cancel(null, 42072)
        } catch (ignored: Throwable) {
            // Cancelling the ride notification is best effort.
        }
    }
}
