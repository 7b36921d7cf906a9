package app.driver3

import androidx.compose.runtime.MutableState
import app.directions.RouteResult
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import kotlin.math.cos
import kotlin.math.sqrt

/**
 * Sets [SharedRideState.lastSpeed] for an active ride.
 *
 * Speed estimation priority:
 *  1. The route's max speed at the route point closest to the driver.
 *  2. A limit inferred from the typical speed when congestion is low or unknown.
 *
 * When the driver is more than 60 m from the route polyline nothing is shown.
 */
val UpdateSharedSpeedLimit: (LatLng?, Ride?, MutableState<RouteResult?>) -> Unit =
    { currentLocation, ride, routeState ->
        val status = ride?.status
        val rideActive =
            status == RideStatus.driverAssigned ||
                    status == RideStatus.driverArrived ||
                    status == RideStatus.inProgress
        if (!rideActive) {
            // Any status outside the three active ones clears the shown speed, a null ride
            // included.
            SharedRideState.lastSpeed = null
        } else {
            val speedKph = run {
                val location = currentLocation ?: return@run null
                val route = routeState.value ?: return@run null
                // Freshness gate: skip stale data when driver has gone off-route.
                var minDistM = Double.MAX_VALUE
                var bestIdx = 0
                // Fewer than two route points counts as no route, so nothing is shown.
                if (route.points.size >= 2) {
                    for (i in route.points.indices) {
                        val dLat = route.points[i].latitude - location.latitude
                        val dLng = route.points[i].longitude - location.longitude
                        val x = Math.toRadians(location.latitude)
                        // Squared equirectangular distance in degrees, longitude scaled by
                        // cos(latitude); only compared, so the square root is taken once after the
                        // loop.
                        val distMSq = (dLat * dLat + (dLng * cos(x) * (dLng * cos(x))))
                        if (distMSq < minDistM) { minDistM = distMSq; bestIdx = i }
                    }
                    // About 111,320 m per degree; e.g. a 0.0005° offset gives about 56 m, still on
                    // route.
                    minDistM = sqrt(minDistM) * 111_320.0 // rough m/deg
                    if (minDistM > 60.0) return@run null  // off route
                } else {
                    return@run null
                }
                // Max speed at the closest route index
                val maxSpeed = route.maxSpeedsKph
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { arr -> arr[minOf(bestIdx, arr.size - 1)] }
                // A zero or negative max speed counts as missing and falls through to the
                // typical-speed estimate.
                if (maxSpeed != null && maxSpeed > 0) return@run maxSpeed

                // Fallback: infer a limit from the typical speed
                val typicalSpeeds = route.typicalSpeedsKph
                    ?.takeIf { it.isNotEmpty() } ?: return@run null
                // Clamped like the max-speed index when the array is shorter than the point list;
                // missing congestion at that index counts as unknown.
                val typicalIdx = minOf(bestIdx, typicalSpeeds.size - 1)
                val typical = typicalSpeeds[typicalIdx] ?: return@run null
                val cong = route.congestion
                    ?.getOrNull(typicalIdx) ?: "unknown"
                if (cong == "low" || cong == "unknown") {
                    when {
                        // Rounds typical speed up to the next limit band: e.g. 45 gives 50 and 70
                        // gives 80; 5 km/h or less shows nothing.
                        typical <= 5.0 -> null
                        typical < 32   -> 40.0
                        typical < 48   -> 50.0
                        typical < 64   -> 60.0
                        typical < 82   -> 80.0
                        typical < 100  -> 100.0
                        else           -> 120.0
                    }
                } else null
            }
            // Only positive values are published.
            SharedRideState.lastSpeed = speedKph?.takeIf { it > 0 }
        }
    }
