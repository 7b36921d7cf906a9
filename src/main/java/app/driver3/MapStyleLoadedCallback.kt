/*
 * Runs once the map has loaded a style. It records the style URL, drops the markers, hotspot
 * polygons, routes, cached locations and labels, and the hotspot and polyline keys. It then stops
 * the hotspot animations, calls onReady and reports readiness through onStyleReadyChange. If any
 * step throws, the URL is still stored, the error is logged and false is reported instead.
 */
package app.driver3

import android.animation.ValueAnimator
import android.util.Log
import org.maplibre.android.maps.Style

class MapStyleLoadedCallback(
    private val driverMap: DriverMapHolder,
    private val styleUrl: String,
    private val onReady: Function0<Unit>
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        val driverMap = driverMap
        val styleUrl = styleUrl
        val onReady = onReady
        try {
            driverMap.styleUri = styleUrl
            // This local holds the hotspotAnimators list, so its animators are cancelled below
            // before the list is emptied.
            val routePolylines = driverMap.hotspotAnimators
            driverMap.driverMarker = null
            driverMap.pickupMarker = null
            driverMap.dropMarker = null
            driverMap.hotspotPolygons = ArrayList()
            driverMap.lastDriverLocation = null
            driverMap.lastPickup = null
            driverMap.lastDrop = null
            driverMap.lastPickupLabel = null
            driverMap.lastDropLabel = ""
            val iterator = routePolylines.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as ValueAnimator).cancel()
            }
            routePolylines.clear()
            driverMap.hotspotAnimators.clear()
            driverMap.routePolylines = emptyList()
            driverMap.lastHotspotsKey = ""
            driverMap.lastPolylineKey = ""
            // onReady runs only after all the state above is reset, and before onStyleReadyChange
            // receives true.
            onReady.invoke()
            driverMap.onStyleReadyChange?.invoke(true)
        } catch (th: Throwable) {
            Log.e("DriverMap", "Failed to apply map state after style load", th)
            driverMap.styleUri = styleUrl
            driverMap.onStyleReadyChange?.invoke(false)
        }
    }
}
