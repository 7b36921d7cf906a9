/*
 * Resolves a route for a shipment into a Compose state holder. DriverLogisticsRoute builds up to
 * three plans from the preview flag, shipment status and driver location, and passes them to
 * DriverRouteRequest one at a time, stopping at the first non-null result. DriverRouteRequest logs
 * the plan, runs the fetch on the IO dispatcher and reports failure as null. When every fetched
 * plan fails, a straight-line route with an estimated distance and duration is written to the
 * holder instead.
 */
package app.driver3

import android.util.Log
import androidx.compose.runtime.MutableState
import app.directions.RouteFallbackFetchLambda
import app.directions.RouteResult
import app.directions.RouteService
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.ShipmentStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.atan2
import kotlin.math.sqrt

suspend fun DriverLogisticsRoute(
    shipment: Shipment,
    previewActive: Boolean,
    driverLocation: LatLng?,
    routeHolder: MutableState<RouteResult?>,
    routeRepository: RouteService
) {
    // Tries the primary plan, then up to two fallback plans, and finally a
    // synthetic straight-line route.
    val pickup = shipment.pickupLocation.coordinate.toLatLng() ?: run {
        // If the pickup coordinate converts to null, the holder is cleared, replacing any earlier
        // route, and no fetch runs.
        routeHolder.value = null; return
    }
    // Same early exit for a drop coordinate that converts to null.
    val drop = shipment.dropLocation.coordinate.toLatLng() ?: run {
        routeHolder.value = null; return
    }
    // Suspends 250 ms before any request; if the calling coroutine is cancelled during this pause,
    // delay throws and no plan is fetched.
    delay(250L)

    // Branch order matters: the preview flag is checked before status, so a preview of a picked-up
    // shipment is still routed through the pickup. For example, a preview with a known driver
    // location gives driver → pickup → drop, and a preview without one gives pickup → drop.
    val primaryPlan = when {
        previewActive && driverLocation != null -> RoutePlan(
            name = "preview_driver_pickup_drop",
            origin = driverLocation,
            destination = drop,
            waypoints = listOf(pickup)
        )

        previewActive ->
            RoutePlan(
                name = "preview_pickup_drop_no_driver",
                origin = pickup,
                destination = drop,
                waypoints = emptyList()
            )

        // Once the shipment is picked up, the pickup waypoint is left out and the route starts at
        // the driver, or at the pickup when no location is known.
        shipment.status == ShipmentStatus.pickedUp -> RoutePlan(
            name = "picked_up_origin_drop",
            origin = driverLocation ?: pickup,
            destination = drop,
            waypoints = emptyList()
        )

        // Any other status with a known location routes the driver through the pickup to the drop.
        driverLocation != null -> RoutePlan(
            name = "assigned_driver_pickup_drop",
            origin = driverLocation,
            destination = drop,
            waypoints = listOf(pickup)
        )

        else -> RoutePlan(
            name = "assigned_pickup_drop_no_driver",
            origin = pickup,
            destination = drop,
            waypoints = emptyList()
        )
    }
    // No fallback has waypoints. For shipments that are neither in preview nor picked up, the
    // fallback only reaches the pickup, for example driver → pickup.
    val fallbackPlan = when {
        previewActive -> RoutePlan(
            name = "fallback_preview_pickup_drop",
            origin = pickup,
            destination = drop,
            waypoints = emptyList()
        )

        shipment.status == ShipmentStatus.pickedUp -> RoutePlan(
            name = "fallback_picked_up_origin_drop",
            origin = driverLocation ?: pickup,
            destination = drop,
            waypoints = emptyList()
        )

        else -> RoutePlan(
            name = "fallback_assigned_origin_pickup",
            origin = driverLocation ?: pickup,
            destination = pickup,
            waypoints = emptyList()
        )
    }
    // The second fallback exists only outside preview and only for driverAssigned status. It tries
    // pickup → drop after the driver → pickup fallback has also failed.
    val secondaryFallbackPlan = if (previewActive || shipment.status != ShipmentStatus.driverAssigned) {
        null
    } else {
        RoutePlan(
            name = "fallback_assigned_pickup_drop",
            origin = pickup,
            destination = drop,
            waypoints = emptyList()
        )
    }

    // Each attempt overwrites the holder, and the null checks below read it back to decide whether
    // to try the next plan.
    routeHolder.value = DriverRouteRequest(
        tag = "DriverLogisticsRoute",
        shipment = shipment,
        service = routeRepository,
        plan = primaryPlan
    )
    // Skipped when the fallback compares equal to the primary plan, so an identical request is not
    // sent twice.
    if (routeHolder.value == null && fallbackPlan != primaryPlan) {
        Log.w(
            "DriverLogisticsRoute",
            "primary failed, trying fallback=${fallbackPlan.name} shipment=${shipment.id}"
        )
        routeHolder.value = DriverRouteRequest(
            tag = "DriverLogisticsRoute",
            shipment = shipment,
            service = routeRepository,
            plan = fallbackPlan
        )
    }
    // Tried only when the second fallback exists and differs from both earlier plans.
    if (routeHolder.value == null &&
        secondaryFallbackPlan != null &&
        secondaryFallbackPlan != fallbackPlan &&
        secondaryFallbackPlan != primaryPlan
    ) {
        Log.w(
            "DriverLogisticsRoute",
            "fallback failed, trying secondary=${secondaryFallbackPlan.name} shipment=${shipment.id}"
        )
        routeHolder.value = DriverRouteRequest(
            tag = "DriverLogisticsRoute",
            shipment = shipment,
            service = routeRepository,
            plan = secondaryFallbackPlan
        )
    }
    if (routeHolder.value == null) {
        // Ignores the preview flag and uses the non-preview stop order: the driver (if known) →
        // pickup → drop, or origin → drop once the shipment is picked up.
        val straightLine: List<LatLng> = if (shipment.status == ShipmentStatus.pickedUp) {
            listOf(driverLocation ?: pickup, drop)
        } else if (driverLocation != null) {
            listOf(driverLocation, pickup, drop)
        } else {
            listOf(pickup, drop)
        }
        val synthetic = if (straightLine.size >= 2) {
            var total = 0.0
            // Sums the great-circle lengths of consecutive legs, so three points give two legs.
            for (i in 0 until straightLine.lastIndex) {
                val a = straightLine[i]
                val b = straightLine[i + 1]
                val dLat = Math.toRadians(b.latitude - a.latitude)
                val dLng = Math.toRadians(b.longitude - a.longitude)
                val lat1 = Math.toRadians(a.latitude)
                val lat2 = Math.toRadians(b.latitude)
                // Haversine formula with an Earth radius of 6,371,000 m. For example, two points
                // 0.01° of latitude apart give about 1,112 m.
                val h = kotlin.math.sin(dLat / 2) * kotlin.math.sin(dLat / 2) +
                        kotlin.math.cos(lat1) * kotlin.math.cos(lat2) *
                        kotlin.math.sin(dLng / 2) * kotlin.math.sin(dLng / 2)
                total += 6_371_000.0 * 2 * atan2(sqrt(h), sqrt(1 - h))
            }
            // Distance is truncated to whole meters and floored at 1, so coincident points still
            // report 1 m. Duration assumes 35 km/h, so 3,500 m → 0.1 h → 360 s, with a floor of 60
            // s.
            val meters = total.toInt().coerceAtLeast(1)
            // Assume constant ~35 km/h average speed.
            val durationSeconds = ((total / 1000.0 / 35.0) * 3600.0).toInt()
                .coerceAtLeast(60)
            RouteResult(
                points = straightLine,
                distanceMeters = meters,
                durationSeconds = durationSeconds
            )
        } else null
        // The route is written even though it is only an estimate, so the holder is non-null
        // whenever the synthetic route was built.
        routeHolder.value = synthetic
        Log.w(
            "DriverLogisticsRoute",
            "using synthetic route shipment=${shipment.id} points=${straightLine.size}"
        )
    }
    // The holder is still null here only when no fetched plan succeeded and no synthetic route was
    // built.
    if (routeHolder.value == null) {
        Log.w(
            "DriverLogisticsRoute",
            "no route resolved shipment=${shipment.id} status=${shipment.status}"
        )
    }
}

/**
 * Runs one plan on Dispatchers.IO and returns null instead of throwing when the fetch fails;
 * cancellation is rethrown.
 */
suspend fun DriverRouteRequest(
    tag: String,
    shipment: Shipment,
    service: RouteService,
    plan: RoutePlan
): RouteResult? {
    val planName = plan.name
    val shipmentId = shipment.id
    val status = shipment.status
    val origin = plan.origin
    val destination = plan.destination
    // Waypoints are logged as "lat,lng" pairs separated by ";", and the field is empty when the
    // plan has none.
    val waypointsDescription = plan.waypoints.joinToString(";") { waypoint ->
        "${waypoint.latitude},${waypoint.longitude}"
    }
    Log.d(
        tag,
        "try $planName shipment=$shipmentId status=$status " +
            "origin=${origin.latitude},${origin.longitude} destination=${destination.latitude},${destination.longitude} " +
            "waypoints=$waypointsDescription"
    )
    // Any exception other than cancellation is logged and turned into null, which the caller
    // treats as a failed plan.
    val result = runCatching {
        // The fetch object built from the service, the endpoints and the waypoints is passed as
        // the block, so the fetch runs on the IO dispatcher while the caller suspends.
        withContext(
            Dispatchers.IO,
            RouteFallbackFetchLambda(
                service,
                origin,
                destination,
                plan.waypoints
            )
        )
    }
        .onFailure { error ->
            if (error is CancellationException) throw error
            Log.w(
                tag,
                "route exception $planName shipment=$shipmentId: ${error.message}"
            )
        }
        .getOrNull()
    // The success flag reports only whether a result came back.
    Log.d(
        tag,
        "result $planName shipment=$shipmentId success=${result != null}"
    )
    return result
}
