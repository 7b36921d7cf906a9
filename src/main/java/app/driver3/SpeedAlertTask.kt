/*
 * Compares the current speed with a resolved limit and publishes the result to SpeedMonitor's
 * state flow. On overspeed it sends a driver notification at most every 30 seconds and, during a
 * ride in progress, launches RideStatusNotifier at most every 20 seconds, using timestamps stored
 * on SpeedMonitor.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.driver.service.DriverPushHelper
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import kotlinx.coroutines.launch
import com.seltetix.driver.R
import app.driver3.DriverSafetySettingsUiState as SafetySettingsUiState
import app.driver3.DriverSpeedMonitorState as SpeedEvent
import app.driver3.SharedRideState as SpeedMonitor

class SpeedAlertTask(private val context: Context, private val speedState: MutableState<Float>, private val rideState: MutableState<Ride?>, private val safetySettingsState: MutableState<SafetySettingsUiState>) {
    fun run() {
        val speed = speedState.value.toDouble()
        val ride = rideState.value
        val settings = safetySettingsState.value
        // A positive override limit takes precedence over the configured one.
        val speedLimitOverride = SpeedMonitor.lastSpeed
        val resolvedLimit = if (speedLimitOverride != null && speedLimitOverride > 0.0) speedLimitOverride else settings.speedLimitKph
        // Tolerance added to the limit: with a limit of 50, only speeds above 53 count as
        // exceeded.
        val threshold = 3.0
        if (settings.isSpeedLimitEnabled && resolvedLimit > 0.0) {
            val exceeded = speed > resolvedLimit + threshold
            SpeedMonitor.stateFlow.value = SpeedEvent(speed, resolvedLimit, exceeded)
            if (exceeded) {
                val now = System.currentTimeMillis()
                val lastTimestamp = SpeedMonitor.lastTimestamp
                // A null timestamp means no alert yet, so the first overspeed always notifies.
                if (lastTimestamp == null || now - lastTimestamp >= 30000L) {
                    SpeedMonitor.lastTimestamp = now
                    val title = context.getString(R.string.safety_overspeed_title)
                    val message = context.getString(R.string.safety_overspeed_message, speed.toInt(), resolvedLimit.toInt())
                    DriverPushHelper.showRequestNotification(context, title, message)
                }
                if (ride != null && ride.status === RideStatus.inProgress) {
                    val lastDuration = SpeedMonitor.lastDuration
                    // Tracked separately in lastDuration, so the ride report can fire while the
                    // notification is still throttled.
                    if (lastDuration == null || now - lastDuration >= 20000L) {
                        SpeedMonitor.lastDuration = now
                        // Launched on the shared application scope, so run returns without waiting
                        // for the report.
                        SpeedMonitor.applicationScope.launch {
                            RideStatusNotifier(ride, speed, resolvedLimit).run()
                        }
                    }
                }
            }
        } else {
            // The speed is still published, with a zero limit and no overspeed.
            SpeedMonitor.stateFlow.value = SpeedEvent(speed, 0.0, false)
        }
    }
}
