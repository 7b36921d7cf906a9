/*
 * Handles two location callbacks that share one Compose state and the "driver_prefs" preferences
 * file. For kind 0 the state holds a LatLng, and for any other kind it holds a Boolean gate flag.
 * Each branch updates the state and persists the result with apply, which writes asynchronously.
 */
package app.driver3

import android.content.Context
import android.location.Location
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng

/**
 * Kind 0 stores a location fix as the last map position; any other kind
 * handles the result of the location permission request.
 */
internal class DriverLocationCallback(
    private val context: Context,
    private val gateState: MutableState<*>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null fix returns at once, leaving both the state and the preferences
                // untouched.
                val location = value as Location? ?: return
                val position = LatLng(location.latitude, location.longitude)
                (gateState as MutableState<Any?>).value = position
                val stored = (gateState as MutableState<Any?>).value as LatLng
                // The doubles are stored as raw long bits, so reading them back needs
                // Double.longBitsToDouble to restore the exact coordinates.
                context.getSharedPreferences("driver_prefs", 0)
                    .edit()
                    .putLong("driver.lastMap.lat", java.lang.Double.doubleToLongBits(stored.latitude))
                    .putLong("driver.lastMap.lng", java.lang.Double.doubleToLongBits(stored.longitude)).apply()
            }

            else -> {
                val results = value as Map<*, *>
                // Either a fine or a coarse grant is enough. A missing key compares unequal to
                // true.
                val granted =
                    (
                        results["android.permission.ACCESS_FINE_LOCATION"] == true ||
                            results["android.permission.ACCESS_COARSE_LOCATION"] == true
                        )
                // On denial, the completed flag and the gate state stay as they were.
                if (!granted) return
                context.getSharedPreferences("driver_prefs", 0)
                    .edit()
                    .putBoolean("driver.locationGate.completed", true).apply()
                (gateState as MutableState<Any?>).value = true
            }
        }
    }
}
