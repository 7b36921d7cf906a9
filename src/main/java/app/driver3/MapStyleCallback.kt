package app.driver3

import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.Style

/**
 * Applies the configured map style once the map is ready.
 *
 * Mode 0 always sets the style.
 * Any other mode sets it only when the current style URI differs.
 */
class MapStyleCallback(
    val config: MapStyle,
    val mode: Int,
) : OnMapReadyCallback {
    override fun onMapReady(map: MapLibreMap) {
        when (mode) {
            // Mode 0 reloads the style even when the same URI is already applied.
            0 -> map.setStyle(Style.Builder().fromUri(config.styleUri), NoOpMapListener(1))
            else -> {
                // Other modes skip reloading a style that is already shown. A map with no style
                // compares its URI as null.
                if (map.style?.uri != config.styleUri) {
                    map.setStyle(Style.Builder().fromUri(config.styleUri), NoOpMapListener(0))
                }
            }
        }
    }
}
