package app.driver3

import com.google.android.gms.maps.model.LatLng

/**
 * As a data class, states with equal fields compare equal. A change to forceRecenterToken alone
 * still gives a different state.
 */
internal data class DriverMapRenderState(
    val defaultLocation: LatLng,
    val driverLocation: LatLng?,
    val pickup: LatLng?,
    val drop: LatLng?,
    val pickupLabel: String?,
    val dropLabel: String?,
    val polyline: List<LatLng>,
    val polylineCongestion: List<LatLng>?,
    val styleUri: String,
    val mapLocked: Boolean,
    val cameraMode: CameraMode,
    val navigationDestination: LatLng?,
    val showDriverMarker: Boolean,
    val offerFraming: Boolean,
    val hotspots: List<LatLng>,
    val routeColorArgb: Int,
    val pickupPinColorArgb: Int,
    val dropPinColorArgb: Int,
    val forceRecenterToken: Int
)
