/*
 * Shows the driver's map in Compose by wrapping a MapLibre MapView, and also provides an invisible
 * passenger map plus helpers for geometry, keys and theme. Driver inputs are thinned into a
 * bounded route, bundled into a remembered DriverMapRenderState and passed on every update to a
 * DriverMapHolder stored on the view. That holder builds a text key from the state and skips work
 * when the key is unchanged. Otherwise it draws through renderMapState, either at once or after a
 * new style loads. Each map's host lifecycle events are forwarded to its MapView, and
 * ReleaseMapOnDispose tears the view down when it leaves the composition.
 */
@file:JvmName("DriverMapKt")
@file:JvmMultifileClass

package app.driver3

import android.content.Context
import android.util.Log
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.maplibre.android.camera.CameraUpdateFactory
import app.driver.ui.isDarkTheme
import androidx.lifecycle.compose.LocalLifecycleOwner as LocalMapLifecycleOwner
import app.route.mergeSegments
import app.settings.driverThemeOverride
import app.ui.graphics.ColorFactory
import androidx.compose.ui.draw.alpha as withAlpha
import app.theme.LocalAppColors as ColorLocals
import com.google.android.gms.maps.model.LatLng
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import org.maplibre.android.geometry.LatLng as MapLatLng
import com.seltetix.driver.R

@Composable
fun DriverMapComposable(
    modifier: Modifier,
    driverLocation: LatLng?,
    pickupLocation: LatLng?,
    dropoffLocation: LatLng?,
    pickupLabel: String? = null,
    dropoffLabel: String? = null,
    routePoints: List<LatLng>,
    routeSegments: List<String>? = null,
    isNavigating: Boolean,
    cameraMode: CameraMode = CameraMode.Overview,
    focusTarget: LatLng? = null,
    showDriverMarker: Boolean = true,
    showHotspots: Boolean = false,
    hotspots: List<DriverMapHotspot> = emptyList(),
    bottomPaddingPx: Int = 0,
    onMapStateApplied: ((Boolean) -> Unit)? = null,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalMapLifecycleOwner.current
    val theme = loadMapStyle()
    val mapReady = remember { mutableStateOf(false) }
    val mapView = remember { MapView(context) }

    val stateContext = LocalContext.current
    val stateTheme = loadMapStyle()
    // The dropoff route color is used only while the camera focuses exactly on the dropoff point,
    // and the pickup color is used in every other case, including when both are null.
    val routeColor = if (focusTarget != null && dropoffLocation != null && focusTarget == dropoffLocation) {
        DriverMapColors.routeToDropoff
    } else {
        DriverMapColors.routeToPickup
    }
    val pickupColor = DriverMapColors.pickup
    val dropoffColor = DriverMapColors.dropoff
    // Last map center stored as raw double bits, with a fixed fallback center.
    val initialCenter = remember(stateContext) {
        // The center is read once per context and is not refreshed while the composable stays in
        // place.
        val prefs = stateContext.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE)
        val storedCenter = if (prefs.contains("driver.lastMap.lat") && prefs.contains("driver.lastMap.lng")) {
            val latBits = prefs.getLong("driver.lastMap.lat", Long.MIN_VALUE)
            val lngBits = prefs.getLong("driver.lastMap.lng", Long.MIN_VALUE)
            // Long.MIN_VALUE is the default passed to getLong, so it acts as the marker for a
            // missing value. A stored pair is used only when both keys exist and both hold real
            // bits.
            if (latBits != Long.MIN_VALUE && lngBits != Long.MIN_VALUE) {
                LatLng(Double.fromBits(latBits), Double.fromBits(lngBits))
            } else {
                null
            }
        } else {
            null
        }
        storedCenter ?: LatLng(33.312805, 44.361488)
    }
    // Thins the route to a bounded number of points, merging segment data between kept points.
    val reducedRoute: Pair<List<LatLng>, List<String>?> = remember(routePoints, routeSegments, isNavigating) {
        val maxPoints = if (isNavigating) 120 else 84
        if (routeSegments != null && !routeSegments.isEmpty()) {
            if (routePoints.size > maxPoints && maxPoints >= 3) {
                // Integer division means the result can be up to about twice maxPoints. For
                // example, 300 points while navigating (max 120) give stride 2 and kept indices 0,
                // 2, …, 298, and then 299 is appended, for 151 points in all. 239 points give
                // stride 1, so every point is kept.
                val stride = max(1, routePoints.size / maxPoints)
                val sampledCount = routePoints.size / stride
                val sampled = ArrayList<LatLng>(sampledCount + 2)
                val mergedSegments = if (routeSegments.isEmpty()) null else ArrayList<String>()
                var previousIndex = -1
                for (index in 0..routePoints.lastIndex step stride) {
                    if (previousIndex >= 0 && mergedSegments != null) {
                        // One merged entry is added for each gap between kept points, so the
                        // segment list stays one shorter than the sampled point list.
                        mergedSegments.add(mergeSegments(previousIndex, index, routeSegments))
                    }
                    sampled.add(routePoints[index])
                    previousIndex = index
                }
                // When the stride skips the final point, it is added so the route still ends at
                // its true end. Its segment covers the indices from the last kept point to the
                // end.
                if (sampled.lastOrNull() != routePoints.last()) {
                    mergedSegments?.add(mergeSegments(previousIndex, routePoints.size - 1, routeSegments))
                    sampled.add(routePoints.last())
                }
                Pair(sampled, mergedSegments)
            } else {
                Pair(routePoints, routeSegments)
            }
        } else {
            var sampledRoute = routePoints
            if (routePoints.size > maxPoints && maxPoints >= 3) {
                val stride = max(1, routePoints.size / maxPoints)
                val capacity = routePoints.size / stride + 2
                val sampled = ArrayList<LatLng>(capacity)
                sampledRoute = sampled
                for (index in 0..routePoints.lastIndex step stride) {
                    sampled.add(routePoints[index])
                }
                if (sampledRoute.lastOrNull() != routePoints.last()) {
                    sampled.add(routePoints.last())
                }
            }
            Pair(sampledRoute, null)
        }
    }
    val (sampledRoute, sampledSegments) = reducedRoute
    // Every field is a key, so changing any one of them creates a new state object, and that in
    // turn makes applyState rebuild its key.
    val renderState = remember(
        initialCenter,
        driverLocation,
        pickupLocation,
        dropoffLocation,
        pickupLabel,
        dropoffLabel,
        sampledRoute,
        sampledSegments,
        stateTheme.styleUri,
        isNavigating,
        cameraMode,
        focusTarget,
        showDriverMarker,
        showHotspots,
        hotspots,
        routeColor,
        pickupColor,
        dropoffColor,
        bottomPaddingPx,
    ) {
        DriverMapRenderState(
            initialCenter,
            driverLocation,
            pickupLocation,
            dropoffLocation,
            pickupLabel,
            dropoffLabel,
            sampledRoute,
            sampledSegments,
            stateTheme.styleUri,
            isNavigating,
            cameraMode,
            focusTarget,
            showDriverMarker,
            showHotspots,
            hotspots,
            routeColor,
            pickupColor,
            dropoffColor,
            bottomPaddingPx,
        )
    }

    LaunchedEffect(renderState.styleUri) {
        // The Box is drawn at alpha 0 until getMapAsync reports the map for the current style URI.
        // A theme change hides the map again until the callback fires.
        mapReady.value = false
        mapView.getMapAsync { mapReady.value = true }
    }

    DisposableEffect(lifecycleOwner, mapView) {
        // The MapView follows its host lifecycle. Events such as ON_CREATE and ON_ANY are ignored.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> mapView.onStart()
                Lifecycle.Event.ON_RESUME -> mapView.onResume()
                Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                Lifecycle.Event.ON_STOP -> mapView.onStop()
                Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    ReleaseMapOnDispose(mapView, lifecycleOwner)

    val view = LocalView.current
    val styleApplyCount = remember { mutableIntStateOf(0) }

    androidx.compose.foundation.layout.Box(modifier.withAlpha(if (mapReady.value) 1f else 0f)) {
        AndroidView(
            factory = { mapView },
            // Each recomposition hands the current render state to the map's holder (kept as the
            // view's tag, as the map's touch binders keep it); applyState skips an unchanged state.
            update = { view ->
                view.getMapAsync { map ->
                    val holder = view.tag as? DriverMapHolder ?: DriverMapHolder(map).also { view.tag = it }
                    holder.onStyleReadyChange = onMapStateApplied
                    holder.applyState(context, renderState)
                }
            },
        )
    }
}

@Composable
fun PassengerMapComposable(
    visible: Boolean,
    modifier: Modifier,
) {
    // Leaving the composition while hidden disposes the observer and releases this MapView.
    if (!visible) return
    val context = LocalContext.current
    val lifecycleOwner = LocalMapLifecycleOwner.current
    val theme = loadMapStyle()
    val mapView = remember {
        MapView(context)
    }
    DisposableEffect(lifecycleOwner, mapView) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> mapView.onStart()
                Lifecycle.Event.ON_RESUME -> mapView.onResume()
                Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                Lifecycle.Event.ON_STOP -> mapView.onStop()
                Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    ReleaseMapOnDispose(mapView, lifecycleOwner)
    // Invisible map kept in the composition.
    AndroidView(
        factory = { mapView },
        modifier = modifier.fillMaxSize().withAlpha(0f),
        update = { view ->
            view.getMapAsync { map -> map.setStyle(theme.styleUri) }
        },
    )
}

/**
 * Releases [mapView] when it leaves the composition, paused and stopped as far as the host got, unless
 * the host is destroyed and its ON_DESTROY already reached the map. A replaced owner keeps the view.
 */
@Composable
internal fun ReleaseMapOnDispose(mapView: MapView, lifecycleOwner: LifecycleOwner) {
    // Reading the owner through rememberUpdatedState lets onDispose see the latest owner without
    // restarting the effect that is keyed only on mapView.
    val owner = rememberUpdatedState(lifecycleOwner)
    DisposableEffect(mapView) {
        onDispose {
            val state = owner.value.lifecycle.currentState
            if (state != Lifecycle.State.DESTROYED) {
                // The pause and stop calls are made only for states the host actually reached. For
                // example, a host that is STARTED but not RESUMED gets onStop and onDestroy, but
                // no onPause.
                if (state.isAtLeast(Lifecycle.State.RESUMED)) mapView.onPause()
                if (state.isAtLeast(Lifecycle.State.STARTED)) mapView.onStop()
                mapView.onDestroy()
            }
        }
    }
}

internal fun DriverMapHolder.applyZoom(
    zoom: Int,
) {
    // Values of zero or below are ignored. A value equal to the last one is also skipped, so the
    // camera is not moved again.
    if (zoom <= 0) return
    if (zoom == appliedCameraOverdrawPx) return
    // The value is stored before the move, and runCatching swallows any failure. A failed move is
    // therefore still recorded as applied.
    appliedCameraOverdrawPx = zoom
    runCatching {
        // MapLibre padding runs left, top, right, bottom, so only the bottom inset is set, in
        // pixels.
        map.moveCamera(
            CameraUpdateFactory.paddingTo(doubleArrayOf(0.0, 0.0, 0.0, zoom.toDouble())),
        )
    }
    lastCameraContentKey = ""
}

fun formatLatLng(latLng: LatLng?): String =
    latLng?.let { "${it.latitude},${it.longitude}" }.orEmpty()

internal fun DriverMapHolder.applyState(
    context: Context,
    state: DriverMapRenderState,
) {
    val styleUri = state.styleUri
    // Routes enter the key only through summarizePoints (size plus up to four sample points), and
    // segments only through their hashCode. Two routes of the same length that differ only between
    // the sampled points produce the same key.
    val renderKey = StringBuilder()
        .append(styleUri).append('|')
        .append(state.isNavigating).append('|')
        .append(state.cameraMode.name).append('|')
        .append(formatLatLng(state.focusTarget)).append('|')
        .append(state.showDriverMarker).append('|')
        .append(state.showHotspots).append('|')
        .append(state.bottomPaddingPx).append('|')
        .append(state.routeColor).append('|')
        .append(state.pickupColor).append('|')
        .append(state.dropoffColor).append('|')
        .append(formatLatLng(state.driverLocation)).append('|')
        .append(formatLatLng(state.pickupLocation)).append('|')
        .append(formatLatLng(state.dropoffLocation)).append('|')
        .append(state.pickupLabel ?: "").append('|')
        .append(state.dropoffLabel ?: "").append('|')
        .append(summarizePoints(state.routePoints)).append('|')
        .append(state.routeSegments?.hashCode() ?: 0).append('|')
        .append(encodePoints(state.hotspots))
        .toString()
    // If the key is unchanged, the call does nothing, which keeps the frequent AndroidView updates
    // cheap.
    if (lastRenderKey == renderKey) return
    val pickupFallbackLabel = context.getString(R.string.map_pickup_fallback)
    val dropoffFallbackLabel = context.getString(R.string.map_dropoff_fallback)
    val applyMapState = {
        renderMapState(
            this,
            state.initialCenter,
            state.driverLocation,
            state.pickupLocation,
            state.dropoffLocation,
            state.routePoints,
            state.isNavigating,
            state.cameraMode,
            state.focusTarget,
            state.showHotspots,
            state.bottomPaddingPx,
            state.showDriverMarker,
            context,
            state.pickupLabel,
            pickupFallbackLabel,
            state.pickupColor,
            state.dropoffLabel,
            dropoffFallbackLabel,
            state.dropoffColor,
            state.routeSegments,
            state.routeColor,
            state.hotspots,
        )
    }
    // The current style is reused only when its URI matches and a style object is present.
    // Otherwise setStyle loads the style asynchronously, and the state is drawn in its callback.
    if (this.styleUri == styleUri && map.style != null) {
        try {
            applyMapState()
            onStyleReadyChange?.invoke(true)
        } catch (e: Throwable) {
            Log.e("DriverMap", "Failed to apply map state", e)
            onStyleReadyChange?.invoke(false)
        }
    } else {
        onStyleReadyChange?.invoke(false)
        map.setStyle(Style.Builder().fromUri(styleUri)) {
            this.styleUri = styleUri
            applyMapState()
            onStyleReadyChange?.invoke(true)
        }
    }
    // The key is stored right after style loading starts, before the callback fires, and also
    // after a failed draw. The same state arriving again is then skipped.
    lastRenderKey = renderKey
}

internal fun bearing(
    from: LatLng,
    to: LatLng,
): Double {
    val startLat = Math.toRadians(from.latitude)
    val endLat = Math.toRadians(to.latitude)
    val deltaLng = Math.toRadians(to.longitude - from.longitude)
    val y = sin(deltaLng) * cos(endLat)
    val x = cos(startLat) * sin(endLat) - sin(startLat) * cos(endLat) * cos(deltaLng)
    // This is the initial great-circle bearing, normalized to the range from 0 inclusive to 360
    // exclusive. From (0,0) to (1,0) gives x > 0 and y = 0, so 0°. From (0,0) to (0,1) gives 90°.
    // From (0,0) to (0,-1), atan2 gives -90, which becomes 270.
    val degrees = (Math.toDegrees(atan2(y, x)) + 360.0) % 360.0
    return degrees
}

/**
 * The string starts with the hotspot count, followed by one group per hotspot. Latitude and
 * longitude are rounded to 1e-4 degree, weight is rounded to hundredths, and radius is rounded to
 * whole meters. A hotspot at 12.34567, 0.5 weight and 250.4 m becomes "|123457,…,50,250", so
 * changes below these steps do not alter the key.
 */
fun encodePoints(points: List<DriverMapHotspot>): String {
    if (points.isEmpty()) return ""
    return buildString {
        append(points.size)
        points.forEach { point ->
            append('|')
            append(Math.round(point.lat * 10_000.0))
            append(',')
            append(Math.round(point.lng * 10_000.0))
            append(',')
            append(Math.round(point.weight * 100.0))
            append(',')
            append(Math.round(point.radiusMeters))
        }
    }
}

fun summarizePoints(points: List<LatLng>): String {
    if (points.isEmpty()) return ""
    // The four fractions pick the start, roughly the thirds and the end. With 10 points (lastIndex
    // 9), they give indices 0, 2, 5 and 9. With 2 points they give 0, 0, 0 and 1, so distinct
    // leaves 0 and 1. A single point yields one sample.
    val sampleIndices = listOf(0f, 0.33f, 0.66f, 1f)
        .map { fraction ->
            (points.lastIndex * fraction).toInt().coerceIn(0, points.lastIndex)
        }
        .distinct()
    return buildString {
        append(points.size)
        sampleIndices.forEach { index ->
            val point = points[index]
            append('|')
            append(point.latitude)
            append(',')
            append(point.longitude)
        }
    }
}

internal fun circlePoints(center: LatLng, radiusMeters: Double): ArrayList<MapLatLng> {
    val earthRadius = 6_371_000.0
    val lat = Math.toRadians(center.latitude)
    val points = ArrayList<MapLatLng>(48)
    repeat(48) { step ->
        val angle = 2.0 * Math.PI * step / 48
        val deltaLat = radiusMeters * cos(angle) / earthRadius
        // Longitude degrees shrink with cos(latitude), so the longitude offset is scaled up by
        // that factor. At 60° latitude, cos is 0.5 and the offset doubles. This is a flat
        // approximation, suitable for small radii away from the poles.
        val deltaLng = radiusMeters * sin(angle) / (earthRadius * cos(lat))
        points += MapLatLng(
            center.latitude + Math.toDegrees(deltaLat),
            center.longitude + Math.toDegrees(deltaLng),
        )
    }
    return points
}

@Composable
fun loadMapStyle(): DriverMapThemeState {
    val context = LocalContext.current
    var isDark = isDarkTheme()
    val themeOverride = driverThemeOverride
    // The stored setting is read once per context. Later changes to that preference are picked up
    // only through driverThemeOverride or a new context.
    val storedTheme = remember(context) {
        context.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE)
            .getString("driver.settings.theme", "system") ?: "system"
    }
    var resolvedSetting = storedTheme
    if (!themeOverride.value.isBlank()) {
        resolvedSetting = themeOverride.value
    }
    // A non-blank override wins, and a blank one falls back to the stored setting, which defaults
    // to "system". Only "dark" and "light" force a result. Any other value, such as "system",
    // keeps the value from isDarkTheme().
    when (themeOverride.value) {
        "dark" -> isDark = true
        "light" -> isDark = false
        else -> when (resolvedSetting) {
            "dark" -> isDark = true
            "light" -> isDark = false
        }
    }
    val styleUri = if (isDark) {
        "asset://mapstyles/TaxiMapDark.json"
    } else {
        "asset://mapstyles/TaxiMapLight.json"
    }
    val pickupColor = ColorFactory.fromTheme(ColorLocals.current.primary)
    // The returned state keeps its identity until either the style URI or the themed color
    // changes.
    return remember(styleUri, pickupColor) {
        DriverMapThemeState(styleUri, pickupColor)
    }
}

/**
 * The result is a bearing in degrees, not a distance. It points from the given point toward the
 * route vertex just after the nearest one.
 */
fun distanceToRoute(point: LatLng, route: List<LatLng>, fallbackTarget: LatLng?): Double {
    // Nearness uses squared degree differences without latitude scaling. An empty route gives null
    // here and falls through to the fallback target.
    val nearestIndex = route.indices.minByOrNull { index ->
        val candidate = route[index]
        val latDelta = candidate.latitude - point.latitude
        val lngDelta = candidate.longitude - point.longitude
        lngDelta * lngDelta + latDelta * latDelta
    }
    val nextPoint = nearestIndex?.let { index ->
        route.getOrNull((index + 1).coerceAtMost(route.lastIndex))
    }?.takeUnless { nearlyEqual(it, point) }
    return when {
        nextPoint != null -> bearing(point, nextPoint)
        fallbackTarget != null && !nearlyEqual(point, fallbackTarget) -> bearing(point, fallbackTarget)
        else -> 0.0
    }
}

fun nearlyEqual(a: LatLng?, b: LatLng?): Boolean {
    // Two nulls compare equal, and a null against any value compares unequal.
    if (a == null || b == null) return a == b
    // The tolerance is 1e-5 degrees on each axis separately, which is roughly one meter of
    // latitude.
    return abs(a.latitude - b.latitude) < 0.00001 && abs(a.longitude - b.longitude) < 0.00001
}
