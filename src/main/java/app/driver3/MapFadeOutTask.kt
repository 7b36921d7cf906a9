/*
 * Hides the map by setting the visibility flag to false and making the MapView fully transparent.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import org.maplibre.android.maps.MapView

class MapFadeOutTask(
    private val mapView: MapView,
    private val visibleState: MutableState<Boolean>,
) {
    suspend fun run() {
        visibleState.value = false
        mapView.alpha = 0f
    }
}
