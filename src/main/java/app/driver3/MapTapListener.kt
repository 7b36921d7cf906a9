package app.driver3

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import org.maplibre.android.maps.MapLibreMap

// Forwards a confirmed single tap on the map as a Google Maps coordinate.
class MapTapListener(
    private val mapView: MapLibreMap,
    private val listenerHolder: DriverMapHolder,
) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Converts the tap from screen pixels to a MapLibre coordinate, which is then rebuilt as a
        // Google LatLng.
        val latLng = mapView.projection.fromScreenLocation(PointF(e.x, e.y))
        listenerHolder.onMapTap?.invoke(
            com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude)
        )
        // Returning false leaves the tap unconsumed.
        return false
    }
}
