package app.directions

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

/**
 * One route fetch for the map, run on an IO dispatcher: the traffic-aware route first; when that
 * fails or finds nothing, the plain driving route. A failure of the second fetch reaches the caller.
 */
class RouteFallbackFetchLambda(
    private val service: RouteService,
    private val origin: LatLng,
    private val destination: LatLng,
    private val waypoints: List<LatLng>,
) : suspend (CoroutineScope) -> RouteResult? {
    override suspend fun invoke(scope: CoroutineScope): RouteResult? =
        runCatching { service.fetchRoute(origin, destination, waypoints, true) }.getOrNull()
            ?: service.fetchRoute(origin, destination, waypoints, false)
}
