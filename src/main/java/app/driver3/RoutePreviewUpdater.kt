/*
 * Redraws a driver's route preview on a MapLibre map from one snapshot of locations, route points
 * and hotspots, and keeps every map object it draws in the shared DriverMapHolder between calls.
 * One invoke moves the camera first, then updates the driver, pickup and drop markers, then the
 * coloured route polylines, then the animated hotspot circles. Most stages compare a key or the
 * remembered values in viewState and skip redrawing when nothing differs, so repeated calls with
 * the same snapshot do little map work. A changed version number forces the camera to move once
 * even when nothing else changed.
 */
package app.driver3

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import app.animation.AnimatorEndListener
import app.camera.CameraBoundsUpdate
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.annotations.MarkerOptions as MapMarkerOptions
import org.maplibre.android.annotations.PolygonOptions as MapPolygonOptions
import org.maplibre.android.annotations.PolylineOptions as MapPolylineOptions
import app.route.RouteLocationFunction
import kotlin.math.min as clampTilt
import org.maplibre.android.camera.CameraUpdateFactory.newCameraPosition as newCameraUpdate
import app.util.severityColor
import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs
import org.maplibre.android.annotations.Polygon
import org.maplibre.android.annotations.Polyline
import org.maplibre.android.camera.CameraPosition
import com.seltetix.driver.R

/**
 * Every input arrives through the constructor and the class implements Function0, so one instance
 * is a single render request that runs when called; all remembered map objects and comparison keys
 * live in viewState, not here.
 */
internal class RoutePreviewUpdater(
    val viewState: DriverMapHolder,
    val origin: LatLng,
    val currentLocation: LatLng?,
    val waypoint: LatLng?,
    val destination: LatLng?,
    val route: List<LatLng>,
    val isCompact: Boolean,
    val mode: CameraMode,
    val cameraTarget: LatLng?,
    val isSplit: Boolean,
    val version: Int,
    val showCurrentMarker: Boolean,
    val context: Context,
    val pointOneKey: String?,
    val pointOneTitle: String,
    val pointOneStyle: Int,
    val pointTwoKey: String?,
    val pointTwoTitle: String,
    val pointTwoStyle: Int,
    val segmentKeys: List<String>?,
    val segmentMode: Int,
    val hotspots: List<DriverMapHotspot>,
) : Function0<Unit> {
    override fun invoke() {
        val map = viewState.map
        // Compact previews cannot be panned, zoomed, rotated or tilted, because all four gestures
        // follow !isCompact; compass, logo and attribution are hidden in both modes.
        map.uiSettings.apply {
            setCompassEnabled(false)
            setLogoEnabled(false)
            setAttributionEnabled(false)
            isRotateGesturesEnabled = !isCompact
            isTiltGesturesEnabled = !isCompact
            isScrollGesturesEnabled = !isCompact
            isZoomGesturesEnabled = !isCompact
        }

        // lastForceRecenterToken is updated only after the whole camera block, so bumping version
        // forces exactly one camera move; the next call with the same version falls back to the
        // content-key check.
        val forceRecenter = viewState.lastForceRecenterToken != version
        // The key covers the driver, waypoint, destination and camera target, with origin standing
        // in for any that are missing, plus the first and last route points, the route size and
        // the layout flags; a route that changes only in its middle points, with the same ends and
        // count, keeps the same key and does not move the camera.
        val cameraKey = buildString {
            append(currentLocation?.latitude ?: origin.latitude); append(','); append(currentLocation?.longitude ?: origin.longitude); append('|')
            append(waypoint?.latitude ?: origin.latitude); append(','); append(waypoint?.longitude ?: origin.longitude); append('|')
            append(destination?.latitude ?: origin.latitude); append(','); append(destination?.longitude ?: origin.longitude); append('|')
            append(route.firstOrNull()?.latitude ?: 0.0); append(','); append(route.firstOrNull()?.longitude ?: 0.0); append('|')
            append(route.lastOrNull()?.latitude ?: 0.0); append(','); append(route.lastOrNull()?.longitude ?: 0.0); append('|')
            append(route.size); append('|')
            append(isCompact); append('|')
            append(mode.name); append('|')
            append(isSplit); append('|')
            append(cameraTarget?.latitude ?: origin.latitude); append(','); append(cameraTarget?.longitude ?: origin.longitude)
        }
        // In the follow and single-point branches the key is stored only when a move is actually
        // issued, so a call that finds the camera already close enough keeps the old key and the
        // next call checks again.
        if (forceRecenter || viewState.lastCameraContentKey != cameraKey) {
            // 3D follow aims the camera at a point ahead of the driver along the bearing, at zoom
            // 17.25 and tilt 56.
            if (mode == CameraMode.Follow3D && currentLocation != null) {
                val target = currentLocation
                // The result of distanceToRoute is used as a compass bearing in degrees, with the
                // camera target, then the destination, then the waypoint as its fallback target.
                val bearing = distanceToRoute(target, route, cameraTarget ?: destination ?: waypoint)
                // Angular distance (radians) of the camera target ahead of the driver along the bearing.
                val angularDistance = 7.525708525859511e-06
                // Spherical destination-point formula: start from lat1/lng1, travel
                // angularDistance along bearingRad to get lat2/lng2, then convert back to degrees.
                val bearingRad = Math.toRadians(bearing)
                val lat1 = Math.toRadians(target.latitude)
                val lng1 = Math.toRadians(target.longitude)
                val lat2 = Math.asin(
                    Math.sin(lat1) * Math.cos(angularDistance) +
                        Math.cos(lat1) * Math.sin(angularDistance) * Math.cos(bearingRad),
                )
                val lng2 = lng1 + Math.atan2(
                    Math.sin(bearingRad) * Math.sin(angularDistance) * Math.cos(lat1),
                    Math.cos(angularDistance) - Math.sin(lat1) * Math.sin(lat2),
                )
                val r = LatLng(
                    Math.toDegrees(lat2),
                    Math.toDegrees(lng2),
                )
                // Each component has a tolerance of 5e-05 degrees of position, 0.12 zoom, 1.5 tilt
                // and 6 degrees of bearing, so small differences do not restart the 1000 ms ease
                // on every update.
                val current = map.cameraPosition
                val centerMoved = abs((current.target?.latitude ?: 0.0) - r.latitude) > 5e-05 ||
                    abs((current.target?.longitude ?: 0.0) - r.longitude) > 5e-05
                val zoomMoved = abs(current.zoom - 17.25) > 0.12
                val tiltMoved = abs(current.tilt - 56.0) > 1.5
                // Bearings are compared the short way round the circle: a current 350 and a
                // desired 10 give abs(-340) = 340, then min(340, 20) = 20, which is above 6.
                val bearingDiff = abs(current.bearing - bearing).mod(360.0)
                val bearingMoved = minOf(bearingDiff, 360.0 - bearingDiff) > 6.0
                if (forceRecenter || centerMoved || zoomMoved || tiltMoved || bearingMoved) {
                    // clampTilt is kotlin.math.min, so this is always 56.0.
                    val tilt = clampTilt(56.0, 60.0)
                    // Brings the bearing into [0, 360): for example, -30 becomes 330 and 370
                    // becomes 10.
                    var cameraBearing = bearing
                    while (cameraBearing >= 360.0) cameraBearing -= 360.0
                    while (cameraBearing < 0.0) cameraBearing += 360.0
                    map.easeCamera(
                        newCameraUpdate(
                            CameraPosition(
                                org.maplibre.android.geometry.LatLng(r.latitude, r.longitude),
                                17.25,
                                tilt,
                                cameraBearing,
                                null,
                            ),
                        ),
                        1000,
                        false,
                    )
                    viewState.lastCameraContentKey = cameraKey
                }
            } else if (mode == CameraMode.Follow2D && currentLocation != null) {
                // 2D follow centres directly on the driver with no look-ahead offset and tilt 0,
                // using the same bearing source as 3D; compact previews zoom to 16.25 instead of
                // 16.75.
                val target = currentLocation
                val bearing = distanceToRoute(target, route, cameraTarget ?: destination ?: waypoint)
                val current = map.cameraPosition
                val desiredZoom = if (isCompact) 16.25 else 16.75
                val positionMoved = abs((current.target?.latitude ?: 0.0) - target.latitude) > 5e-05 ||
                    abs((current.target?.longitude ?: 0.0) - target.longitude) > 5e-05
                val zoomMoved = abs(current.zoom - desiredZoom) > 0.12
                val tiltMoved = abs(current.tilt - 0.0) > 1.5
                val bearingDiff = abs(current.bearing - bearing).mod(360.0)
                val bearingMoved = minOf(bearingDiff, 360.0 - bearingDiff) > 6.0
                if (forceRecenter || positionMoved || zoomMoved || tiltMoved || bearingMoved) {
                    val tilt = clampTilt(0.0, 60.0)
                    var cameraBearing = bearing
                    while (cameraBearing >= 360.0) cameraBearing -= 360.0
                    while (cameraBearing < 0.0) cameraBearing += 360.0
                    map.easeCamera(
                        newCameraUpdate(
                            CameraPosition(
                                org.maplibre.android.geometry.LatLng(target.latitude, target.longitude),
                                desiredZoom,
                                tilt,
                                cameraBearing,
                                null,
                            ),
                        ),
                        1000,
                        false,
                    )
                    viewState.lastCameraContentKey = cameraKey
                }
            } else if (isSplit && waypoint != null && destination != null) {
                // The split preview fits the waypoint, the destination and every route point, and
                // leaves out the driver's current location.
                val bounds = LatLngBounds.Builder().apply {
                    include(org.maplibre.android.geometry.LatLng(waypoint.latitude, waypoint.longitude))
                    include(org.maplibre.android.geometry.LatLng(destination.latitude, destination.longitude))
                    route.forEach { point ->
                        include(org.maplibre.android.geometry.LatLng(point.latitude, point.longitude))
                    }
                }
                // The bottom padding is 68% of the map's height, but never below 760. Example: 2000 gives
                // 1360, and 1000 gives 680, which is raised to 760.
                val bottomPadding = (map.projection.height * 0.68f).toInt().coerceAtLeast(760)
                // Uses the same paddings as the CameraBoundsUpdate fallback below.
                val previewPosition = map.getCameraForLatLngBounds(bounds.build(), intArrayOf(170, 150, 170, bottomPadding))
                if (previewPosition != null) {
                    // The fitted zoom is pulled back by 0.55 and capped at 15.5: a fitted 14.0
                    // becomes 13.45, while 16.5 becomes 15.95 and is lowered to 15.5. The bearing
                    // is reset to 0 for this preview.
                    val safeZoom = (previewPosition.zoom - 0.55).coerceAtMost(15.5)
                    map.easeCamera(
                        newCameraUpdate(
                            CameraPosition(
                                previewPosition.target,
                                safeZoom,
                                clampTilt(0.0, 60.0),
                                0.0,
                                previewPosition.padding,
                            ),
                        ),
                        650,
                        true,
                    )
                } else {
                    // When no camera could be computed for the bounds, CameraBoundsUpdate fits the
                    // same bounds and paddings instead, without the zoom adjustment.
                    map.easeCamera(
                        CameraBoundsUpdate(
                            bounds.build(),
                            170,
                            150,
                            170,
                            bottomPadding,
                        ),
                        650,
                        true,
                    )
                }
                viewState.lastCameraContentKey = cameraKey
            } else {
                // Framing that frames whichever of driver, waypoint and destination exist; route
                // points are not included here.
                val points = listOfNotNull(currentLocation, waypoint, destination)
                // With zero or one point there is nothing to fit, so the camera centres on that
                // point, or on origin when there is none.
                if (points.size < 2) {
                    val singlePoint = points.firstOrNull() ?: origin
                    val current = map.cameraPosition
                    // Examples: a destination alone gives 15.0; no points at all gives 12.0
                    // centred on origin; only the driver gives 16.0 when compact and 15.0
                    // otherwise.
                    val targetZoom = when {
                        isCompact && currentLocation != null -> 16.0
                        currentLocation == null && waypoint == null && destination == null -> 12.0
                        else -> 15.0
                    }
                    // Tolerances are looser than in the follow modes (8e-05 degrees, 0.15 zoom),
                    // and tilt and bearing are not checked even though the move resets both to 0.
                    val positionMoved = abs((current.target?.latitude ?: 0.0) - singlePoint.latitude) > 8e-05 ||
                        abs((current.target?.longitude ?: 0.0) - singlePoint.longitude) > 8e-05
                    val zoomMoved = abs(current.zoom - targetZoom) > 0.15
                    if (forceRecenter || positionMoved || zoomMoved) {
                        map.easeCamera(
                            newCameraUpdate(
                                CameraPosition(
                                    org.maplibre.android.geometry.LatLng(singlePoint.latitude, singlePoint.longitude),
                                    targetZoom,
                                    clampTilt(0.0, 60.0),
                                    0.0,
                                    null,
                                ),
                            ),
                            500,
                            true,
                        )
                        viewState.lastCameraContentKey = cameraKey
                    }
                } else {
                    val bounds = LatLngBounds.Builder().apply {
                        points.forEach { point ->
                            include(org.maplibre.android.geometry.LatLng(point.latitude, point.longitude))
                        }
                    }
                    // The split layout reserves 600 at the bottom; other layouts use equal padding
                    // on all sides, 132 when compact and 96 otherwise. This fit runs whenever the
                    // key changed or a recenter is forced, with no closeness check.
                    if (isSplit) {
                        map.easeCamera(CameraBoundsUpdate(bounds.build(), 96, 96, 96, 600), 650, true)
                    } else {
                        val side = if (isCompact) 132 else 96
                        map.easeCamera(CameraBoundsUpdate(bounds.build(), side, side, side, side), 650, true)
                    }
                    viewState.lastCameraContentKey = cameraKey
                }
            }
        }
        // Recorded on every call, whichever branch ran and even when the camera block was skipped.
        viewState.lastForceRecenterToken = version

        // Overview gives the driver icon bearing 0; the follow modes reuse the camera's bearing
        // source so icon and camera agree. Without a driver location the bearing is 0.
        val driverBearing = currentLocation?.let { location ->
            when (mode) {
                CameraMode.Overview -> 0.0
                CameraMode.Follow2D, CameraMode.Follow3D -> distanceToRoute(
                    point = location,
                    route = route,
                    fallbackTarget = cameraTarget ?: destination ?: waypoint,
                )
            }
        } ?: 0.0
        // The marker is drawn where this function places the driver location, not at the raw
        // location; its result is cast to LatLng below.
        val locationMapper = RouteLocationFunction(12, mode, route)

        // Smallest angle between two bearings in degrees; for example, 358 and 2 give 4.
        fun bearingDelta(a: Double, b: Double): Double {
            val d = abs(a - b).mod(360.0)
            return minOf(d, 360.0 - d)
        }

        // The driver marker is left alone only when it is shown and neither its location nor its bearing moved.
        val locationChanged = !nearlyEqual(viewState.lastDriverLocation, currentLocation)
        // With a recorded bearing, only a turn of 4 degrees or more counts. With none recorded,
        // null is compared against a non-null Double, which is always unequal, so the first call
        // always counts as a change.
        val bearingChanged = viewState.lastDriverBearing?.let { !(bearingDelta(it, driverBearing) < 4.0) } ?: (viewState.lastDriverBearing != driverBearing)
        // The block also runs whenever the marker is hidden or missing, so hiding it or losing it
        // always goes through the removal or creation path.
        if (locationChanged || bearingChanged || showCurrentMarker != true || viewState.driverMarker == null) {
            if (currentLocation != null && showCurrentMarker) {
                val driverMarker = viewState.driverMarker
                if (driverMarker == null) {
                    viewState.driverMarker = map.addMarker(
                        MapMarkerOptions().apply {
                            // A new marker is placed directly at the mapped position with no
                            // animation; its icon size is 28 in Overview and 58 in the follow
                            // modes.
                            val markerPoint = locationMapper.invoke(currentLocation) as LatLng
                            position = org.maplibre.android.geometry.LatLng(markerPoint.latitude, markerPoint.longitude)
                            title = context.getString(R.string.map_driver_marker_title)
                            icon = MapMarkerFactory.createDriverMarker(
                                context,
                                if (mode == CameraMode.Overview) 28f else 58f,
                                driverBearing.toFloat(),
                                mode != CameraMode.Overview,
                            )
                        },
                    )
                } else {
                    val markerPoint = locationMapper.invoke(currentLocation) as LatLng
                    val targetPosition = org.maplibre.android.geometry.LatLng(markerPoint.latitude, markerPoint.longitude)
                    val startPosition = driverMarker.position
                    // The previous move is cancelled first so an older animation does not keep
                    // moving the marker.
                    viewState.driverMarkerAnimator?.cancel()
                    // Snaps instead of animating in Overview, for jumps over 200 m and for moves
                    // under 0.2 m (distanceTo is in metres); every move in between glides linearly
                    // over 1000 ms.
                    val shouldSnap = mode == CameraMode.Overview || startPosition.distanceTo(targetPosition) > 200.0 || startPosition.distanceTo(targetPosition) < 0.2
                    if (shouldSnap) {
                        driverMarker.position = targetPosition
                    } else {
                        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                            duration = 1000L
                            interpolator = LinearInterpolator()
                            addUpdateListener(MarkerAnimationListener(driverMarker, startPosition, targetPosition))
                        }
                        viewState.driverMarkerAnimator = animator
                        animator.start()
                    }
                    // The icon is rebuilt on every pass through this branch so it picks up the new
                    // bearing and mode.
                    viewState.driverMarker?.icon = MapMarkerFactory.createDriverMarker(
                        context,
                        if (mode == CameraMode.Overview) 28f else 58f,
                        driverBearing.toFloat(),
                        mode != CameraMode.Overview,
                    )
                }
            } else {
                // Reached when there is no driver location or the marker is hidden; any running
                // move is cancelled before the marker is removed.
                viewState.driverMarkerAnimator?.cancel()
                viewState.driverMarker?.let(map::removeAnnotation)
                viewState.driverMarker = null
            }

            // State is recorded even when the marker was removed; a missing marker still enters
            // this block on the next call.
            viewState.lastDriverLocation = currentLocation
            viewState.lastDriverBearing = driverBearing
        }

        // The pickup marker refreshes when its position differs by nearlyEqual or its key changes.
        // An existing marker gets a new position and icon, but its title is set only when the
        // marker is created.
        if (!nearlyEqual(viewState.lastPickup, waypoint) || viewState.lastPickupLabel != pointOneKey) {
            if (waypoint == null) {
                viewState.pickupMarker?.let(map::removeAnnotation)
                viewState.pickupMarker = null
            } else if (viewState.pickupMarker == null) {
                viewState.pickupMarker = map.addMarker(
                    MapMarkerOptions().apply {
                        position = org.maplibre.android.geometry.LatLng(waypoint.latitude, waypoint.longitude)
                        title = pointOneTitle
                        icon = MapMarkerFactory.createPickupMarker(pointOneStyle, context, pointOneKey)
                    },
                )
            } else {
                viewState.pickupMarker?.position = org.maplibre.android.geometry.LatLng(waypoint.latitude, waypoint.longitude)
                viewState.pickupMarker?.icon = MapMarkerFactory.createPickupMarker(pointOneStyle, context, pointOneKey)
            }
            viewState.lastPickup = waypoint
            viewState.lastPickupLabel = pointOneKey
        }
        // The drop marker follows the same rules as the pickup marker, using destination,
        // pointTwoKey, pointTwoTitle and pointTwoStyle.
        if (!nearlyEqual(viewState.lastDrop, destination) || viewState.lastDropLabel != pointTwoKey) {
            if (destination == null) {
                viewState.dropMarker?.let(map::removeAnnotation)
                viewState.dropMarker = null
            } else if (viewState.dropMarker == null) {
                viewState.dropMarker = map.addMarker(
                    MapMarkerOptions().apply {
                        position = org.maplibre.android.geometry.LatLng(destination.latitude, destination.longitude)
                        title = pointTwoTitle
                        icon = MapMarkerFactory.createDropMarker(pointTwoStyle, context, pointTwoKey)
                    },
                )
            } else {
                viewState.dropMarker?.position = org.maplibre.android.geometry.LatLng(destination.latitude, destination.longitude)
                viewState.dropMarker?.icon = MapMarkerFactory.createDropMarker(pointTwoStyle, context, pointTwoKey)
            }
            viewState.lastDrop = destination
            viewState.lastDropLabel = pointTwoKey
        }
        // Route lines are drawn at width 9 when a camera target is set and 5 otherwise.
        val polylineWidth = if (cameraTarget != null) 9f else 5f
        val routeSegments = if (route.size < 2) {
            emptyList<ColoredSegment>()
        } else {
            // Without segment keys, the whole route becomes one line whose colour is segmentMode
            // used directly as an ARGB value.
            if (segmentKeys == null || segmentKeys.isEmpty()) {
                listOf(ColoredSegment(colorArgb = segmentMode, points = route))
            } else {
                // Split the route wherever the colour of consecutive segment keys changes.
                mutableListOf<ColoredSegment>().apply {
                    // Trace for 4 points and keys [a, a, b], where a and b map to different
                    // colours: limit = 3; p1 and p2 join [p0]; at index 2 the colour changes, so
                    // [p0, p1, p2] is emitted and a new run starts at p2 and takes p3, giving [p2,
                    // p3]. Because the runs share p2, the drawn line stays continuous.
                    var currentPoints = mutableListOf(route[0])
                    var currentColor = severityColor(segmentMode, segmentKeys[0])
                    // Key i colours the step from route[i] to route[i + 1], so at most route.size
                    // - 1 keys are used and any extra keys are ignored.
                    val limit = minOf(segmentKeys.size, route.size - 1)
                    for (pointIndex in 0 until limit) {
                        val segmentColor = severityColor(segmentMode, segmentKeys[pointIndex])
                        if (segmentColor != currentColor) {
                            add(ColoredSegment(colorArgb = currentColor, points = currentPoints))
                            currentPoints = mutableListOf(route[pointIndex])
                            currentColor = segmentColor
                        }
                        currentPoints.add(route[pointIndex + 1])
                    }
                    // When there are fewer keys than steps, the remaining points join the last run
                    // in its colour; for example, keys [a] with 4 points add p1 in the loop and
                    // then p2 and p3 here.
                    if (limit < route.size - 1) {
                        currentPoints.addAll(route.subList(limit + 1, route.size))
                    }
                    if (currentPoints.size >= 2) {
                        add(ColoredSegment(colorArgb = currentColor, points = currentPoints))
                    }
                }
            }
        }
        // Polylines are rebuilt only when this key changes; it combines the route summary, the
        // segment mode, the width and each segment's colour and point count.
        val polylinesKey = buildString {
            append(summarizePoints(route))
            append('|')
            append(segmentMode)
            append('|')
            append(polylineWidth)
            routeSegments.forEach { segment ->
                append('|')
                append(segment.colorArgb)
                append(':')
                append(segment.points.size)
            }
        }
        if (polylinesKey != viewState.lastPolylineKey) {
            Log.d(
                "RoutePreview",
                "render polyline=${route.size} segments=${routeSegments.map { it.points.size }}",
            )
            // All previous route lines are removed and recreated; no segment is updated in place.
            viewState.routePolylines.forEach(map::removeAnnotation)
            viewState.routePolylines = mutableListOf<Polyline>().apply {
                routeSegments.forEach { segment ->
                    if (segment.points.size > 1) {
                        val polyline = map.addPolyline(
                            MapPolylineOptions().apply {
                                this.polyline = Polyline()
                                segment.points.map { point ->
                                    org.maplibre.android.geometry.LatLng(point.latitude, point.longitude)
                                }.forEach { point ->
                                    this.polyline.addPoint(point)
                                }
                                this.polyline.color = segment.colorArgb
                                this.polyline.width = polylineWidth
                            },
                        )
                        add(polyline)
                    }
                }
            }
            viewState.lastPolylineKey = polylinesKey
        }

        // Any change in the encoded hotspots rebuilds every hotspot polygon and restarts all
        // hotspot animations. Running animators are cancelled first so none keep writing alpha to
        // polygons that are being replaced.
        val incomingHotspotsKey = encodePoints(hotspots)
        if (incomingHotspotsKey != viewState.lastHotspotsKey) {
            viewState.hotspotAnimators.forEach { animator -> animator.cancel() }
            viewState.hotspotAnimators.clear()
            val previousPolygons = viewState.hotspotPolygons
            // Clearing to an empty list fades the old polygons out over 240 ms, with
            // AnimatorEndListener given those polygons for when the fade ends. The state is
            // emptied at once, so the next call starts from nothing.
            if (hotspots.isEmpty() && previousPolygons.isNotEmpty()) {
                val fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                    duration = 240L
                    addUpdateListener(PolygonFadeListener(previousPolygons, viewState, 0))
                    addListener(AnimatorEndListener(3, previousPolygons, viewState))
                }
                fadeOutAnimator.start()
                viewState.hotspotAnimators.add(fadeOutAnimator)
                viewState.hotspotPolygons = emptyList()
                viewState.hotspotTargetAlphas.clear()
            } else {
                // In every other case the old polygons are removed immediately, with no fade-out.
                previousPolygons.forEach(map::removeAnnotation)
                viewState.hotspotTargetAlphas.clear()
                // Each pair is (radius scale, target alpha): the rings shrink from the full radius
                // to 0.34 of it while their alpha rises from 0.06 to 0.22.
                val rings =
                    listOf(
                        1.0 to 0.06f,
                        0.8 to 0.11f,
                        0.56 to 0.16f,
                        0.34 to 0.22f,
                    )
                // ringGroups gathers each hotspot's polygons so each hotspot fades in as a unit,
                // while allPolygons holds every polygon for the pulse and for later removal.
                val ringGroups = List(hotspots.size) { mutableListOf<Polygon>() }
                val allPolygons =
                    buildList {
                        // Rings are added layer by layer: the outer ring of every hotspot comes
                        // before any smaller ring.
                        rings.forEach { (radiusScale, alphaFactor) ->
                            hotspots.forEachIndexed { index, hotspot ->
                                val centerRing = LatLng(hotspot.lat, hotspot.lng)
                                // Weights outside 0..1 are clamped, so a weight of 1.4 is coloured
                                // and treated like 1.0.
                                val hotWeight = hotspot.weight.coerceIn(0.0, 1.0)
                                val polygon =
                                    map.addPolygon(
                                        MapPolygonOptions().apply {
                                            this.addAll(circlePoints(centerRing, hotspot.radiusMeters * radiusScale))
                                            // Interpolate the fill colour between the weight stops (weight, r, g, b).
                                            val colorWeight = hotWeight.coerceIn(0.0, 1.0)
                                            val colorStops = arrayOf(
                                                doubleArrayOf(0.0, 34.0, 168.0, 91.0),
                                                doubleArrayOf(0.4, 250.0, 204.0, 46.0),
                                                doubleArrayOf(0.7, 255.0, 148.0, 26.0),
                                                doubleArrayOf(1.0, 227.0, 56.0, 41.0),
                                            )
                                            // Starts at the last stop's colour; the loop picks the
                                            // first stop pair whose upper weight is at or above
                                            // the weight and blends between them linearly.
                                            // Example: weight 0.55 lies in 0.4..0.7, the fraction
                                            // is 0.5, and truncation gives rgb(252, 176, 36).
                                            var fillColor = Color.rgb(227, 56, 41)
                                            for (stopIndex in 0 until 3) {
                                                val from = colorStops[stopIndex]
                                                val to = colorStops[stopIndex + 1]
                                                if (colorWeight <= to[0]) {
                                                    val span = (to[0] - from[0]).coerceAtLeast(0.0001)
                                                    val fraction = ((colorWeight - from[0]) / span).coerceIn(0.0, 1.0)
                                                    fillColor = Color.rgb(
                                                        ((to[1] - from[1]) * fraction + from[1]).toInt(),
                                                        ((to[2] - from[2]) * fraction + from[2]).toInt(),
                                                        ((to[3] - from[3]) * fraction + from[3]).toInt(),
                                                    )
                                                    break
                                                }
                                            }
                                            this.polygon.setFillColor(fillColor)
                                            // Every polygon starts invisible; its alpha is set
                                            // only by the fade-in and pulse animators, scaled by
                                            // the target alpha stored for it.
                                            this.polygon.alpha = 0f
                                        },
                                    )
                                viewState.hotspotTargetAlphas[polygon] = alphaFactor
                                ringGroups[index].add(polygon)
                                add(polygon)
                            }
                        }
                        // Hotspots with a weight above 0.75 also get a red core at 0.3 of the
                        // radius with target alpha 0.26. The core is added after all the rings and
                        // belongs to the same fade-in group.
                        hotspots.forEachIndexed { index, hotspot ->
                            val hotWeight = hotspot.weight.coerceIn(0.0, 1.0)
                            if (hotWeight > 0.75) {
                                val centerRing = LatLng(hotspot.lat, hotspot.lng)
                                val coreHot =
                                    map.addPolygon(
                                        MapPolygonOptions().apply {
                                            this.addAll(circlePoints(centerRing, hotspot.radiusMeters * 0.3))
                                            this.polygon.setFillColor(Color.rgb(227, 56, 41))
                                            this.polygon.alpha = 0f
                                        },
                                    )
                                viewState.hotspotTargetAlphas[coreHot] = 0.26f
                                ringGroups[index].add(coreHot)
                                add(coreHot)
                            }
                        }
                    }
                viewState.hotspotPolygons = allPolygons
                // Each hotspot gets one fade-in that rises from 0 to 1.25 and settles at 1 over
                // 520 ms. The delay grows by 90 ms per index and stops growing at index 6, so
                // hotspot 0 starts at once and hotspots 6 and later all start at 540 ms.
                ringGroups.forEachIndexed { index, group ->
                    val animator =
                        ValueAnimator.ofFloat(0f, 1.25f, 1f).apply {
                            duration = 520L
                            startDelay = index.coerceAtMost(6) * 90L
                            interpolator = DecelerateInterpolator()
                            addUpdateListener(PolygonFadeListener(group, viewState, 1))
                        }
                    animator.start()
                    viewState.hotspotAnimators.add(animator)
                }
                var pulsePhase = -1f
                val pulseAnimator =
                    ValueAnimator.ofFloat(1f, 0.78f).apply {
                        duration = 2600L
                        // The pulse starts at 6 * 90 + 520 = 1060 ms, when the last staggered
                        // fade-in has ended. It then swings between 1 and 0.78 every 2600 ms until
                        // a later hotspot change cancels it.
                        startDelay = 6 * 90L + 520L
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.REVERSE
                        interpolator = AccelerateDecelerateInterpolator()
                        addUpdateListener { animation ->
                            val factor = animation.animatedValue as Float
                            // Frames with an unchanged value are skipped. Alpha becomes the target
                            // alpha times the factor, so the outer ring pulses between 0.06 and
                            // about 0.047.
                            if (factor == pulsePhase) return@addUpdateListener
                            pulsePhase = factor
                            viewState.hotspotPolygons.forEach { polygon ->
                                val targetAlpha = viewState.hotspotTargetAlphas[polygon] ?: return@forEach
                                polygon.alpha = targetAlpha * pulsePhase
                            }
                        }
                    }
                pulseAnimator.start()
                viewState.hotspotAnimators.add(pulseAnimator)
            }
            // Stored once the rebuild or fade-out has started, so the next call with the same
            // hotspots skips this whole section.
            viewState.lastHotspotsKey = incomingHotspotsKey
        }
    }
}
