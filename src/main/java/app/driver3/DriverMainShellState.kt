package app.driver3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import com.seltetix.core.models.DriverWorld

/**
 * What the main shell shows the driver: the worlds they may work in and the one selected now (null until one is
 * chosen), whether those worlds are resolved yet ([worldStateReady]), whether the wallet is in debt ([driverBalance]),
 * whether the app may post notifications, and the speed limit in force, whether it is on and whether the driver is
 * over it. The profile screen lists the worlds and marks the selected one; the map home (RideRequestScreen) shows the rest.
 */
data class DriverMainShellState(
    @JvmField val availableWorlds: List<DriverWorld> = emptyList(),
    @JvmField val selectedWorld: DriverWorld? = null,
    @JvmField val worldStateReady: Boolean = false,
    @JvmField val driverBalance: Boolean = false,
    @JvmField val hasNotificationPermission: Boolean = false,
    @JvmField val speedLimitKph: Float = 0f,
    @JvmField val speedLimitEnabled: Boolean = false,
    @JvmField val speeding: Boolean = false,
)

/**
 * The shell's state as it stands, from what the app follows: the session's worlds ([AppServices.worldState]), the
 * wallet's preload (a balance below zero), the notification permission, the safety settings and the speed monitor
 * ([SharedRideState]: the limit in force on this road, else the configured one).
 */
@Composable
fun currentShellState(): DriverMainShellState {
    val worlds by AppServices.worldState.collectAsState()
    val wallet by AppStateHolder.filterFlow.collectAsState()
    val safety by SafetySettingsHolder.state.collectAsState()
    val monitor = SharedRideState.sharedFlow.collectAsState().value as DriverSpeedMonitorState
    val notifications = NotificationManagerCompat.from(LocalContext.current).areNotificationsEnabled()
    val limit = monitor.effectiveSpeedLimitKph.takeIf { it > 0.0 } ?: safety.speedLimitKph
    return DriverMainShellState(worlds.availableWorlds, worlds.selectedWorld, worlds.isResolved, (wallet.user?.walletBalance ?: 0.0) < 0.0,
        notifications, limit.toFloat(), safety.isSpeedLimitEnabled, monitor.isSpeeding)
}
