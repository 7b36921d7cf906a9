/*
 * Handles location updates from the fused provider. Every result updates the map position and
 * speed state and saves the coordinates to preferences. The remaining work needs a driver token
 * and no load in progress. The fix is then checked against the last accepted one by
 * DriverAvailabilityHelper. Only fixes that are not rejected become the new baseline and start a
 * DriverAvailabilitySync coroutine, which gets the repositories and the Compose states it updates.
 */
package app.driver3

import android.content.Context
import android.os.SystemClock
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.User
import app.driver2.DriverRegistrationRepository
import app.driver2.DriverRepository
import app.driver2.LocationFix
import app.driver2.RideRepository
import app.driver2.RejectReason
import app.location.DriverAvailabilityHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

/**
 * The MutableState parameters are shared with the UI; this callback writes lastLatLng, speedKmh
 * and lastLocation and passes the rest on to the sync.
 */
internal class DriverLocationCallback2(
    private val context: Context,
    private val scope: CoroutineScope,
    private val lastLatLng: MutableState<LatLng?>,
    private val speedKmh: MutableState<Float?>,
    private val driverToken: MutableState<String?>,
    private val isLoading: MutableState<Boolean>,
    private val lastLocation: MutableState<LocationFix?>,
    private val currentRide: MutableState<Ride?>,
    private val locationRepo: DriverRegistrationRepository,
    private val rideRepo: DriverRepository,
    private val pricingRepo: RideRepository,
    private val pickupState: MutableState<List<DriverWorld>>,
    private val dropoffState: MutableState<Boolean>,
    private val fareState: MutableState<Boolean>,
    private val etaState: MutableState<User?>,
    private val routeState: MutableState<String?>,
    private val statusState: MutableState<Set<String>>,
    private val driverState: MutableState<Boolean>,
    private val userState: MutableState<Boolean>
) : LocationCallback() {
    override fun onLocationResult(locResult: LocationResult) {
        // A result without a last location is ignored entirely, so no state changes.
        val loc = locResult.lastLocation ?: return
        // SharedPreferences has no double setter, so the coordinates are stored as raw long bits;
        // a reader must use longBitsToDouble to get them back.
        lastLatLng.value = LatLng(loc.latitude, loc.longitude)
        // Remember the last map position so the map can reopen there.
        context.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE)
            .edit()
            .putLong("driver.lastMap.lat", java.lang.Double.doubleToLongBits(lastLatLng.value!!.latitude))
            .putLong("driver.lastMap.lng", java.lang.Double.doubleToLongBits(lastLatLng.value!!.longitude))
            .apply()
        // Converts m/s to km/h, for example 10 m/s gives 36 km/h; negative values are clamped to
        // 0.
        speedKmh.value = (loc.speed * 3.6f).coerceAtLeast(0f)
        // Without a token, the map and speed still update but nothing is checked or sent.
        val token = driverToken.value ?: return
        if (isLoading.value) return
        // Missing accuracy is encoded as NaN. The timestamp becomes milliseconds on the
        // elapsed-realtime clock, for example 5_250_000_000 ns gives 5250 ms, which matches
        // SystemClock.elapsedRealtime used in the check.
        val proposed = LocationFix(
            loc.latitude,
            loc.longitude,
            if (loc.hasAccuracy()) loc.accuracy.toDouble() else Double.NaN,
            loc.elapsedRealtimeNanos / 1_000_000L
        )
        // A rejected fix returns before lastLocation changes, so the next fix is still compared
        // against the last accepted one.
        val decision = DriverAvailabilityHelper.check(proposed, lastLocation.value, SystemClock.elapsedRealtime())
        if (decision is RejectReason) return
        lastLocation.value = proposed
        // Only an active ride is sent along with the position.
        val ride = currentRide.value?.takeIf {
            // A ride with a blank id, or any status outside these five, is sent as null.
            !it.id.isBlank() && it.status in setOf(
                RideStatus.driverAssigned,
                RideStatus.driverArrived,
                RideStatus.inProgress,
                RideStatus.paymentRequested,
                RideStatus.paymentConfirmed
            )
        }
        // Each accepted fix launches its own sync coroutine in the given scope.
        scope.launch {
            DriverAvailabilitySync(loc, locationRepo, token, rideRepo, ride, pricingRepo, pickupState, dropoffState, fareState, etaState, routeState, statusState, driverState, userState).run()
        }
    }
}
