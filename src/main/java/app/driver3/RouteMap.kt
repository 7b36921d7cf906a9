package app.driver3

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.directions.RouteResult
import app.driver.ui.isDarkTheme
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.ShipmentStatus
import org.maplibre.android.annotations.Annotation
import org.maplibre.android.annotations.MarkerOptions
import org.maplibre.android.annotations.Polyline
import org.maplibre.android.annotations.PolylineOptions
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.MapView
import org.maplibre.android.geometry.LatLng as MapLatLng
import com.seltetix.driver.R

/** The map point of a stored coordinate, or null for a missing, empty or off-globe one. */
fun toLatLng(coordinate: Coordinate?): LatLng? = coordinate?.toLatLng()

/**
 * A trip's map: the driver, pickup and destination markers (each only when known), the route line when
 * [showRoute] and it has two points or more, and the camera framing all of them. Not [interactive], the map
 * takes no gestures.
 */
@Composable
fun RouteMap(
    modifier: Modifier,
    driver: LatLng?,
    pickup: LatLng?,
    dest: LatLng?,
    routePoints: List<LatLng> = emptyList(),
    showRoute: Boolean = true,
    interactive: Boolean = true,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The app's light or dark map style (the same assets DriverMap's loadMapStyle picks from).
    val styleUri = if (isDarkTheme()) "asset://mapstyles/TaxiMapDark.json" else "asset://mapstyles/TaxiMapLight.json"
    val routeColor = MaterialTheme.colorScheme.primary.toArgb()
    val mapView = remember { MapView(context) }
    val shown = remember { mutableListOf<Annotation>() }
    DisposableEffect(lifecycleOwner, mapView) { LifecycleObserverEffect(lifecycleOwner, mapView, 0).invoke(this) }
    ReleaseMapOnDispose(mapView, lifecycleOwner)
    AndroidView(factory = { mapView }, modifier = modifier, update = { view ->
        view.getMapAsync { map ->
            map.setStyle(styleUri)
            map.uiSettings.isScrollGesturesEnabled = interactive
            map.uiSettings.isZoomGesturesEnabled = interactive
            map.uiSettings.isRotateGesturesEnabled = interactive
            map.uiSettings.isTiltGesturesEnabled = interactive
            // Redrawn whole on every update: the old markers and line go first.
            shown.forEach(map::removeAnnotation)
            shown.clear()
            listOf(driver to R.string.map_driver_marker_title, pickup to R.string.map_pickup_fallback, dest to R.string.map_dropoff_fallback).forEach { (point, title) ->
                if (point != null) {
                    shown += map.addMarker(MarkerOptions().apply {
                        position = MapLatLng(point.latitude, point.longitude)
                        this.title = context.getString(title)
                    })
                }
            }
            if (showRoute && routePoints.size > 1) {
                shown += map.addPolyline(PolylineOptions().apply {
                    polyline = Polyline()
                    routePoints.forEach { polyline.addPoint(MapLatLng(it.latitude, it.longitude)) }
                    polyline.color = routeColor
                })
            }
            val points = listOfNotNull(driver, pickup, dest) + if (showRoute) routePoints else emptyList()
            when {
                points.size == 1 -> map.moveCamera(CameraUpdateFactory.newCameraPosition(
                    CameraPosition(MapLatLng(points[0].latitude, points[0].longitude), 15.0, 0.0, 0.0, null)))
                points.size > 1 -> {
                    val bounds = LatLngBounds.Builder().apply { points.forEach { include(MapLatLng(it.latitude, it.longitude)) } }.build()
                    map.moveCamera(CameraUpdateFactory.newCameraPosition(map.getCameraForLatLngBounds(bounds, intArrayOf(80, 80, 80, 80))))
                }
            }
        }
    })
}

/**
 * Opens turn-by-turn navigation in Waze (its web link when the app is missing) to the end of the route, else
 * to the shipment's next stop (the drop once picked up, the pickup before), else to [fallback]; with none of
 * them nothing opens.
 */
fun openNavigation(route: RouteResult?, shipment: Shipment, fallback: LatLng?, context: Context) {
    val target = route?.points?.lastOrNull()
        ?: toLatLng(if (shipment.status == ShipmentStatus.pickedUp) shipment.dropLocation.coordinate else shipment.pickupLocation.coordinate)
        ?: fallback
        ?: return
    val query = "ll=${target.latitude},${target.longitude}&navigate=yes"
    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("waze://?$query")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        .onFailure { runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://waze.com/ul?$query")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) } }
}
