/*
 * Hosts a MapLibre MapView inside Compose through AndroidView, as a composable object that takes
 * the caller's modifier. It wraps that modifier with a global-position callback and a custom
 * layout, and both of these are given darkStyleLoadedState. It builds the view factory and the
 * update callback from the same map, theme, render and style-loaded states. Each callback is
 * remembered, so recompositions reuse it until its keys change.
 */
package app.driver3

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.viewinterop.AndroidView
import app.common.ContentSlot
import app.driver.ActionCallback
import app.driver2.MultiActionCallback
import app.ui.content.AdViewLambda
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView

class MapContentLambda(private val view: View,
    private val mapView: MapView,
    private val mapState: DriverMapThemeState,
    private val onMapReady: (MapLibreMap) -> Unit,
    private val context: Context,
    private val mapRenderState: DriverMapRenderState,
    private val darkStyleLoadedState: MutableState<Boolean>,
    private val styleLoadedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(contentModifier: Modifier) {
        var contentModifier = contentModifier
        // Remembered by view, so the same callback is attached on each recomposition until the
        // view changes.
        contentModifier = contentModifier.onGloballyPositioned(remember(view) { ActionCallback(view, darkStyleLoadedState) })
        // Remembered with no keys, so one layout slot instance is built and reused for as long as
        // this stays in composition.
        contentModifier = contentModifier.layout(remember { ContentSlot(darkStyleLoadedState = darkStyleLoadedState) })
        // AndroidView calls factory once to create the view. It calls update after creation and
        // again whenever state that update reads changes.
        AndroidView(
            factory = remember(mapView, mapState, onMapReady, context, mapRenderState) {
                AdViewLambda(mapView = mapView,
                    mapState = mapState,
                    onMapReady = onMapReady,
                    context = context,
                    mapRenderState = mapRenderState,
                    styleLoadedState = styleLoadedState)
            },
            modifier = contentModifier,
            update = remember(mapState, onMapReady, mapView, context, mapRenderState) {
                MultiActionCallback(mapState = mapState,
                    onMapReady = onMapReady,
                    context = context,
                    mapRenderState = mapRenderState,
                    mapView = mapView,
                    styleLoadedState = styleLoadedState,
                    darkStyleLoadedState = darkStyleLoadedState)
            }
        )
    }
}
