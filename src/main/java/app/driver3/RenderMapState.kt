package app.driver3

import android.content.Context
import com.google.android.gms.maps.model.LatLng

/** Draws one render state on the holder's map: camera, driver, pickup and drop-off markers, route and hotspots. */
internal fun renderMapState(
    holder: DriverMapHolder,
    initialCenter: LatLng,
    driverLocation: LatLng?,
    pickupLocation: LatLng?,
    dropoffLocation: LatLng?,
    routePoints: List<LatLng>,
    isNavigating: Boolean,
    cameraMode: CameraMode,
    focusTarget: LatLng?,
    showHotspots: Boolean,
    bottomPaddingPx: Int,
    showDriverMarker: Boolean,
    context: Context,
    pickupLabel: String?,
    pickupFallbackLabel: String,
    pickupColor: Int,
    dropoffLabel: String?,
    dropoffFallbackLabel: String,
    dropoffColor: Int,
    routeSegments: List<String>?,
    routeColor: Int,
    hotspots: List<DriverMapHotspot>,
) = RoutePreviewUpdater(
    holder, initialCenter, driverLocation, pickupLocation, dropoffLocation, routePoints, isNavigating, cameraMode,
    focusTarget, showHotspots, bottomPaddingPx, showDriverMarker, context, pickupLabel, pickupFallbackLabel,
    pickupColor, dropoffLabel, dropoffFallbackLabel, dropoffColor, routeSegments, routeColor, hotspots,
).invoke()
