/*
 * When the map is ready, this wraps it in a DriverMapHolder and stores that holder as the map
 * view's tag. It then sends touches through a gesture detector to a tap listener, and only after
 * that applies the render state to the holder.
 */
package app.driver3

import android.content.Context
import android.view.GestureDetector
import androidx.compose.runtime.MutableState
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback

class MapTouchBinder(
    private val onMapReady: (MapLibreMap) -> Unit,
    private val mapView: MapView,
    private val context: Context,
    private val touchHandler: DriverMapRenderState,
    private val selectedState: MutableState<Any?>
) : OnMapReadyCallback {

    override fun onMapReady(map: MapLibreMap) {
        val handler = DriverMapHolder(map, onMapReady = onMapReady, onInfoWindowClick = MapAlphaCallback(mapView, selectedState, 1))
        // Kept on the view's tag so the holder can be reached from the view itself.
        mapView.tag = handler
        val tapListener = MapTapListener(map, handler)
        val detector = GestureDetector(context, tapListener)
        mapView.setOnTouchListener(TouchDebounceListener(detector, 0))
        handler.applyState(context, touchHandler)
    }

}
