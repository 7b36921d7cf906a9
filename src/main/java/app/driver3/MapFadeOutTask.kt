package app.driver3

import androidx.compose.runtime.MutableState
import org.maplibre.android.maps.D_2

class MapFadeOutTask(
    private val mapView: D_2,
    private val visibleState: MutableState<Boolean>,
) {
    /**
     * Both changes take effect at once, since the alpha is set directly without animation.
     */
    suspend fun run() {
        visibleState.value = false
        mapView.alpha = 0f
    }
}
