/*
 * Holds the per-map state kept beside one MapLibreMap: Marker, Polyline and Polygon handles, the
 * ValueAnimators for the driver marker and hotspots, the last applied locations, labels and string
 * keys, and two optional callbacks.
 */
package app.driver3

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import org.maplibre.android.annotations.Marker
import org.maplibre.android.annotations.Polygon
import org.maplibre.android.annotations.Polyline
import org.maplibre.android.maps.MapLibreMap

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the vars.
 * Because copy is shallow, a copy shares the same map, hotspotAnimators list, hotspotTargetAlphas
 * map and annotation objects with the original.
 */
data class DriverMapHolder(
    val map: MapLibreMap,
    var styleUri: String? = null,
    var lastRenderKey: String = "",
    var lastForceRecenterToken: Int = 0,
    var lastCameraContentKey: String = "",
    var appliedCameraOverdrawPx: Int = -1,
    var driverMarker: Marker? = null,
    var driverMarkerAnimator: ValueAnimator? = null,
    var pickupMarker: Marker? = null,
    var dropMarker: Marker? = null,
    var routePolylines: List<Polyline> = ArrayList(),
    var lastDriverLocation: LatLng? = null,
    var lastDriverBearing: Double? = null,
    var lastPickup: LatLng? = null,
    var lastDrop: LatLng? = null,
    var lastPickupLabel: String? = null,
    var lastDropLabel: String? = null,
    var lastPolylineKey: String = "",
    var hotspotPolygons: List<Polygon> = emptyList(),
    var lastHotspotsKey: String = "",
    val hotspotAnimators: MutableList<ValueAnimator> = mutableListOf(),
    val hotspotTargetAlphas: MutableMap<Any, Float> = mutableMapOf(),
    var onMapTap: ((LatLng) -> Unit)? = null,
    var onStyleReadyChange: ((Boolean) -> Unit)? = null
)
