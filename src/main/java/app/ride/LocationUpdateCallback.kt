package app.ride

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng

/** The ride tracker's location updates: keeps the last fix and when it came. */
class LocationUpdateCallback : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        RideTracker.lastLocation = LatLng(location.latitude, location.longitude)
        RideTracker.locationFlow.value = RideTracker.lastLocation
        RideTracker.lastUpdateTime = System.currentTimeMillis()
    }
}
