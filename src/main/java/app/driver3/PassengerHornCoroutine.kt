/*
 * Watches a ride's last passenger horn time against the previous value held in caller-owned
 * Compose states, and logs a car_honk analytics event when it changes while VisibilityState
 * reports visible.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.Ride
import java.util.Date
import app.media.AnalyticsLogger

fun updatePassengerHorn(
    ride: Ride?,
    context: Context,
    hornInitialized: MutableState<Boolean>,
    lastHornAt: MutableState<Date?>
) {
    val nextHornAt = ride?.lastPassengerHornAt
    // The first run only records the current horn time without reporting it.
    if (!hornInitialized.value) {
        lastHornAt.value = nextHornAt
        hornInitialized.value = true
        return
    }
    // A horn that clears to null or arrives while hidden is not logged. Its time is still stored
    // below, so it is not reported later.
    if (
        nextHornAt !== null &&
        nextHornAt != lastHornAt.value &&
        VisibilityState.isVisible()
    ) {
        AnalyticsLogger.instance.logEvent(context, "car_honk")
    }
    lastHornAt.value = nextHornAt
}
