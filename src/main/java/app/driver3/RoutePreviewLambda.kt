/*
 * Works out a route preview and writes it into the caller's MutableState holders. It picks an
 * origin and destination from the active ride, a pending offer in offerState, or the offer
 * parameter, then builds a cache key and does nothing when the key matches the last one. On a new
 * key it waits 300 ms, fetches on Dispatchers.IO through RouteFallbackFetchLambda, and stores
 * points, congestion, duration, distance, steps and the raw result, setting readyState only when a
 * route came back.
 */
package app.driver3

import android.util.Log
import androidx.compose.runtime.MutableState
import app.directions.RouteFallbackFetchLambda
import app.routing.RouteRepository
import app.directions.RouteResult
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideOffer
import com.seltetix.core.models.RideStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RoutePreviewLambda(
    private val ride: Ride?,
    private val activeRide: Ride?,
    private val driverLocation: LatLng?,
    private val pickup: LatLng?,
    private val dropoff: LatLng?,
    private val offer: RideOffer?,
    private val offerState: MutableState<RideOffer?>,
    private val routePointsState: MutableState<List<LatLng>>,
    private val polylineState: MutableState<List<*>?>,
    private val durationState: MutableState<Int?>,
    private val distanceState: MutableState<Int?>,
    private val stepsState: MutableState<List<Any?>>,
    private val cacheKeyState: MutableState<String>,
    private val readyState: MutableState<Boolean>,
    private val routeRepository: RouteRepository,
    private val routeResultState: MutableState<RouteResult?>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Status is read from ride, not from activeRide, which only chooses the branch.
        val status = ride?.status
        val requestOffer = offer
        val points = emptyList<LatLng>()

        val origin: LatLng?
        val destination: LatLng?
        if (activeRide != null) {
            if (status != RideStatus.inProgress && status != RideStatus.paymentRequested &&
                status != RideStatus.paymentConfirmed
            ) {
                // Not yet picked up: route towards the pickup point
                origin = driverLocation ?: pickup
                destination = pickup
            } else {
                // Passenger on board: route towards the dropoff point
                origin = driverLocation ?: pickup
                destination = dropoff
            }
        } else if (offerState.value != null) {
            origin = driverLocation ?: pickup
            destination = pickup ?: dropoff
        } else if (requestOffer == null) {
            origin = null
            destination = null
        } else {
            // With only the offer parameter set, the preview spans the trip itself, pickup to
            // dropoff, ignoring driver location.
            origin = pickup
            destination = dropoff
        }

        // A missing end clears the route outputs and empties the key, so the next complete input
        // always fetches again.
        if (origin == null || destination == null) {
            routePointsState.value = emptyList()
            polylineState.value = null
            durationState.value = null
            distanceState.value = null
            stepsState.value = emptyList()
            cacheKeyState.value = ""
            readyState.value = false
        } else {
            // Origin is rounded so small driver movements do not trigger a new route request
            val keyStr =
                "${Math.round(origin.latitude * 1000.0)},${Math.round(origin.longitude * 1000.0)}|${destination.latitude},${destination.longitude}" +
                        "|status=${status?.name.orEmpty()}|offer=${(offerState.value ?: requestOffer)?.id.orEmpty()}"
            // An unchanged key leaves every output as it was from the earlier run.
            if (keyStr != cacheKeyState.value) {
                cacheKeyState.value = keyStr
                readyState.value = false
                try {
                    // This is a 300 ms debounce; if cancelled here, the key is cleared so a later
                    // run with the same inputs is not skipped.
                    delay(300L)
                } catch (e: CancellationException) {
                    cacheKeyState.value = ""
                    throw e
                }

                // Any failure in the fetch other than cancellation yields a null route instead of throwing.
                val route = runCatching {
                    withContext(
                        Dispatchers.IO,
                        RouteFallbackFetchLambda(routeRepository, origin, destination, points),
                    )
                }.onFailure {
                    // Cancellation is rethrown after clearing the key, the same as during the
                    // delay.
                    if (it is CancellationException) {
                        cacheKeyState.value = ""
                        throw it
                    }
                }.getOrNull()
                // With no route, the points fall back to a straight two-point line from origin to
                // destination.
                routePointsState.value = route?.points ?: listOf(origin, destination)
                Log.d(
                    "RoutePreview",
                    "route=${route?.points?.size ?: -1} pts final=${routePointsState.value.size} origin=${origin} dest=${destination} offer=${offer?.id ?: offerState.value?.id}"
                )
                polylineState.value = route?.congestion
                // A zero or negative duration or distance is stored as null.
                durationState.value = route?.durationSeconds?.takeIf { it > 0 }
                distanceState.value = route?.distanceMeters?.takeIf { it > 0 }
                stepsState.value = route?.steps ?: emptyList()
                routeResultState.value = route
                readyState.value = route != null
            }
        }
    }
}
