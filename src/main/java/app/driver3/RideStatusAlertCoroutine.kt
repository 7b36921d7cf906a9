/*
 * Vibrates when the ride's status changes. The last status seen is kept in statusState, and
 * previousStatusState marks that a first status has been recorded.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media.AnalyticsLogger
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus

suspend fun rideStatusAlertCoroutine(
    ride: Ride?,
    context: Context,
    previousStatusState: MutableState<Boolean>,
    statusState: MutableState<RideStatus?>,
) {
    val status = ride?.status
    // The first call only stores the status, so the status present at start never vibrates.
    if (!previousStatusState.value) {
        statusState.value = status
        previousStatusState.value = true
    } else {
        // A null or unchanged status gives no alert but is still stored. So X, then null, then X
        // again alerts on the second X.
        if (status != null && status != statusState.value) {
            // Alerts are chosen by the position of the status in RideStatus
            when (status.ordinal) {
                4, 5, 7, 8 -> AnalyticsLogger.vibrate(context)
                6 -> AnalyticsLogger.vibratePattern(context, longArrayOf(60, 80, 60), "warning")
                else -> Unit
            }
        }
        statusState.value = status
    }
}
