package app.ride

import androidx.compose.runtime.mutableStateOf
import app.directions.RouteResult
import app.directions.RouteService
import app.driver3.RoutePreviewLambda
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Driver
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideOffer
import com.seltetix.core.models.RideStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The current ride's route for the car navigation (its next maneuver and estimate) and the phone's speed-limit reader:
 * the route preview ([RoutePreviewLambda]) run with the tracker's route service ([RideTracker.routeState]) from the
 * driver's position to the pickup, or to the drop once on board, kept in [route] and the tracker's route flow. Without
 * an open ride both are empty. The preview's own key holds the fetch back while the ride's leg stays the same and the
 * driver has not moved about 100 m.
 */
object RideTrackerRoute {
    private val offer = mutableStateOf<RideOffer?>(null)
    private val points = mutableStateOf<List<LatLng>>(emptyList())
    private val congestion = mutableStateOf<List<*>?>(null)
    private val duration = mutableStateOf<Int?>(null)
    private val distance = mutableStateOf<Int?>(null)
    private val steps = mutableStateOf<List<Any?>>(emptyList())
    private val key = mutableStateOf("")
    private val ready = mutableStateOf(false)
    val route = mutableStateOf<RouteResult?>(null)

    /** Routes [ride] from [here], else from the tracker's last fix, else from the [driver]'s stored position. */
    fun follow(ride: Ride?, here: LatLng?, driver: Driver? = null) {
        val open = ride?.takeUnless { it.status == RideStatus.completed || it.status == RideStatus.cancelled }
        val service = RideTracker.routeState ?: RouteService("").also { RideTracker.routeState = it }
        val origin = here ?: RideTracker.lastLocation ?: driver?.currentLocation?.toLatLng()
        // The tracker's ride jobs keep only the runs not yet done (a run goes with each fix).
        RideTracker.pendingJobs.removeAll { (it as Job).isCompleted }
        RideTracker.pendingJobs.add(RideTracker.scope.launch {
            RoutePreviewLambda(open, open, origin, open?.pickupLocation?.coordinate?.toLatLng(), open?.dropLocation?.coordinate?.toLatLng(),
                null, offer, points, congestion, duration, distance, steps, key, ready, service, route)(this)
            if (open == null) route.value = null
            RideTracker.etaFlow.value = route.value
        })
    }
}
