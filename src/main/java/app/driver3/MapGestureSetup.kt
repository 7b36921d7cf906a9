/*
 * A map-ready callback that connects a newly created map to the app. It wraps the map, the actions
 * and a ride-selection bridge in a holder stored as the view's tag. It then adds a gesture
 * detector for taps and applies the current render state and config.
 */
package app.driver3

import android.content.Context
import android.view.GestureDetector
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback

internal class MapGestureSetup(
    private val actions: (String) -> Unit,
    private val mapView: MapView,
    private val context: Context,
    private val config: DriverMapConfig,
    private val selectedRideIdState: MutableState<String?>,
    private val renderState: MutableIntState
) : OnMapReadyCallback {
    override fun onMapReady(map: MapLibreMap) {
        // Selection is posted to the view's message queue, so the state write runs on the UI
        // thread.
        val bridge: (String?) -> Unit = { rideId -> mapView.post { selectedRideIdState.value = rideId } }
        val holder = DriverMapHolder(map, actions, bridge)
        mapView.tag = holder
        val listener = MapTapListener(map, holder)
        val detector = GestureDetector(context, listener)
        // Returning false leaves every touch to the MapView's own touch handling;
        // the detector only observes events.
        mapView.setOnTouchListener { _, event -> detector.onTouchEvent(event); false }
        applyRenderState(holder, renderState.intValue)
        applyConfig(holder, context, config)
    }
}
