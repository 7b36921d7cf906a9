/*
 * Starts or stops the driver location service for the current trip, based on the online, force,
 * permission and tracking flags it holds.
 */
package app.driver3

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.seltetix.driver.DriverLocationService
import kotlinx.coroutines.CoroutineScope

class LocationServiceToggle(
    private val tripId: String?,
    private val forceStart: Boolean,
    private val serviceContext: Context,
    private val isOnline: MutableState<Boolean>,
    private val hasPermission: MutableState<Boolean>,
    private val isTracking: MutableState<Boolean>
) {

    suspend fun CoroutineScope.toggle() {
        // With no trip id, the service is neither started nor stopped.
        tripId ?: return
        // Starting needs permission and tracking both true, plus either online or forceStart. For
        // example, offline with forceStart true, permission true and tracking true gives start,
        // while tracking false gives stop whatever the other flags are.
        val shouldStart =
            (isOnline.value || forceStart) && hasPermission.value && isTracking.value
        val serviceIntent = Intent(serviceContext, DriverLocationService::class.java)
        serviceIntent.action = if (shouldStart) {
            "com.seltetix.driver.action.START_LOCATION"
        } else {
            "com.seltetix.driver.action.STOP_LOCATION"
        }
        if (shouldStart) {
            // ContextCompat uses startForegroundService on Android 8.0 and later and startService
            // before that.
            ContextCompat.startForegroundService(serviceContext, serviceIntent)
        } else {
            // stopService matches the service by component, so the stop action set above does not
            // change which service stops.
            serviceContext.stopService(serviceIntent)
        }
    }
}
