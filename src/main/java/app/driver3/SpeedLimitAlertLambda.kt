/*
 * Suspend lambda that logs a speed-limit analytics event only when the limit goes from not
 * exceeded to exceeded.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope

internal class SpeedLimitAlertLambda(
    val exceeded: Boolean,
    val alertsEnabled: Boolean,
    val context: Context,
    val exceededState: MutableState<Boolean>,
    val alertShownState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // exceededState works as a has-run flag: it is set true on the first run and never cleared
        // here.
        if (!exceededState.value) {
            // The first run only records the current state without alerting.
            alertShownState.value = exceeded
            exceededState.value = true
            return
        }
        // Example: previous false, now exceeded → one event; a later run still exceeded → none.
        if (alertsEnabled && exceeded && !alertShownState.value) {
            AnalyticsLogger.logEvent(context, "driver_speed_limit")
        }
        // This updates even with alerts off, so enabling alerts mid-violation logs nothing.
        alertShownState.value = exceeded
    }
}
