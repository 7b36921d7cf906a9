/*
 * Logs a driver_online analytics event on each false-to-true change of the online flag, but only
 * while the enabled flag is set.
 */
package app.driver3

import app.media.AnalyticsLogger
import android.content.Context
import androidx.compose.runtime.MutableState

class DriverOnlineTracker(private val context: Context, private val enabledState: MutableState<Boolean>, private val lastOnlineState: MutableState<Boolean>, private val onlineState: MutableState<Boolean>) {
    suspend operator fun invoke() {
        if (!enabledState.value) return
        // Log only when the driver switches from offline to online
        if (!lastOnlineState.value && onlineState.value) {
            AnalyticsLogger.instance.logEvent(context, "driver_online")
        }
        // Saving the current value stops repeat logging while online; this step is skipped
        // entirely when disabled.
        lastOnlineState.value = onlineState.value
    }
}
