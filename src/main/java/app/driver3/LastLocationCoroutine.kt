/*
 * Shows a driver's position in a shared Compose state. When enabled, it first fills an empty state
 * from coordinates saved in private preferences, then asks the fused location client for a fresh
 * fix. The cached value only seeds the state and never replaces a location already there. A
 * non-null fresh fix always overwrites it when the success callback runs.
 */
package app.driver3

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import androidx.compose.runtime.MutableState

@SuppressLint("MissingPermission")
private suspend fun CoroutineScope.LastLocationCoroutine(
    context: Context,
    enabled: MutableState<Boolean>,
    lastLocation: MutableState<LatLng?>,
    locationClient: FusedLocationProviderClient,
) {
    if (!enabled.value) return

    val prefs = context.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE)
    // Coordinates are stored as raw double bits; Long.MIN_VALUE marks a missing value.
    val cachedLocation = if (
        prefs.contains("driver.lastMap.lat") &&
        prefs.contains("driver.lastMap.lng")
    ) {
        val lat = prefs.getLong("driver.lastMap.lat", Long.MIN_VALUE)
        val lng = prefs.getLong("driver.lastMap.lng", Long.MIN_VALUE)
        // Both keys must hold a real value. A stored -0.0 has exactly the sentinel's bits, so it
        // also reads as missing.
        if (lat != Long.MIN_VALUE && lng != Long.MIN_VALUE) LatLng(Double.fromBits(lat), Double.fromBits(lng)) else null
    } else {
        null
    }
    if (cachedLocation != null && lastLocation.value == null) {
        lastLocation.value = cachedLocation
    }

    runCatching {
        // Fine-location permission selects high accuracy; with only coarse access granted, the
        // request uses balanced power accuracy.
        val priority = if (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Priority.PRIORITY_HIGH_ACCURACY
        } else {
            Priority.PRIORITY_BALANCED_POWER_ACCURACY
        }
        
        val cancellationTokenSource = CancellationTokenSource()
        // runCatching only covers building the request. The fix arrives later in the listener, and
        // a null result leaves the state untouched.
        locationClient.getCurrentLocation(priority, cancellationTokenSource.token)
            .addOnSuccessListener { location ->

                if (location != null) {
                    val currentLatLng = LatLng(location.latitude, location.longitude)
                    lastLocation.value = currentLatLng
                }
            }
    }
}
