package app.driver3

import com.google.android.gms.maps.model.LatLng

/**
 * As a data class, states with equal fields compare equal. A change to bottomPaddingPx alone
 * still gives a different state.
 */
data class DriverMapRenderState(
    val initialCenter: LatLng,
    val driverLocation: LatLng?,
    val pickupLocation: LatLng?,
    val dropoffLocation: LatLng?,
    val pickupLabel: String?,
    val dropoffLabel: String?,
    val routePoints: List<LatLng>,
    val routeSegments: List<String>?,
    val styleUri: String,
    val isNavigating: Boolean,
    val cameraMode: CameraMode,
    val focusTarget: LatLng?,
    val showDriverMarker: Boolean,
    val showHotspots: Boolean,
    val hotspots: List<DriverMapHotspot>,
    val routeColor: Int,
    val pickupColor: Int,
    val dropoffColor: Int,
    val bottomPaddingPx: Int
)
