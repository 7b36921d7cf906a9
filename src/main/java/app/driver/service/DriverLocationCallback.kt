/*
 * Handles each location fix for the signed-in driver. It saves the point to preferences, then
 * drops the fix when neither driver updating nor an active ride applies. Remaining fixes pass
 * through GpsFixFilter and, outside an active ride, a distance-and-time throttle. Accepted fixes
 * are written from a coroutine on the service scope. State shared with DriverLocationService:
 * pendingUpdate feeds the filter, and lastCoordinate and lastUpdateTime drive the throttle; that
 * coroutine sets the last two.
 */
package app.driver.service

import android.content.Context
import android.location.Location
import android.os.SystemClock
import android.util.Log
import app.driver2.GpsFix
import app.driver2.RejectReason
import app.location.GpsFixFilter
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Coordinate
import com.seltetix.driver.DriverLocationService
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

class DriverLocationCallback(
    private val service: DriverLocationService
) : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location = locationResult.lastLocation ?: return
            val driverId = FirebaseAuth.getInstance().currentUser?.uid ?: return

            val latLng = LatLng(location.latitude, location.longitude)
            // SharedPreferences has no double type, so readers must decode these with
            // Double.longBitsToDouble. This runs before every gate, so even dropped fixes update
            // the saved map position.
            service.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE)
                .edit()
                .putLong("driver.lastMap.lat", java.lang.Double.doubleToLongBits(latLng.latitude))
                .putLong("driver.lastMap.lng", java.lang.Double.doubleToLongBits(latLng.longitude))
                .apply()
            // rideIsActive can be true only while driver updating is off. With updating on, it is
            // always false and the coroutine takes the write path, so the next line returns only
            // when both are false.
            val rideIsActive = !service.isDriverUpdating && DriverLocationService.isRideActive(service)
            if (!service.isDriverUpdating && !rideIsActive) return

            // GPS fix-quality gate: fixes the filter rejects are dropped here.
            val fix = GpsFix(
                location.latitude,
                location.longitude,
                if (location.hasAccuracy()) location.accuracy.toDouble() else Double.NaN,
                location.elapsedRealtimeNanos / 1_000_000L,
            )
            // The filter compares against the last accepted fix. The fix time comes from
            // elapsedRealtimeNanos converted to ms, so it shares a clock base with
            // SystemClock.elapsedRealtime(). Accuracy is NaN when the fix has none.
            val verdict = GpsFixFilter.evaluate(fix, service.pendingUpdate, SystemClock.elapsedRealtime())
            if (verdict is RejectReason) {
                Log.d("DriverLocationService", "GPS fix rejected by quality gate: ${verdict.reason}")
                return
            }
            // Only accepted fixes become the reference for the next evaluation.
            service.pendingUpdate = fix

            val newCoordinate = Coordinate(location.latitude, location.longitude)

            // Outside an active ride, skip fixes that are less than 25 m from the last sent
            // coordinate when that one is younger than 30 s.
            val activeNow = DriverLocationService.ACTIVE_RIDE_STATUSES.contains(service.currentRide?.status)
            if (!activeNow) {
                val last = service.lastCoordinate
                if (last != null) {
                    val timeDelta = System.currentTimeMillis() - service.lastUpdateTime
                    if (timeDelta < 30_000) {
                        val results = FloatArray(1)
                        Location.distanceBetween(
                            last.latitude,
                            last.longitude,
                            newCoordinate.latitude,
                            newCoordinate.longitude,
                            results
                        )
                        // Written as a negated >= so a NaN distance is dropped as well. Example: a
                        // point sent 10 s ago and 18 m away returns here; 30 m away, or any
                        // distance after 31 s, continues.
                        if (!(results[0] >= 25f)) return
                    }
                }
            }

            val ride = service.currentRide
            // Captured before launch, so the coroutine writes to the ride seen now even if
            // currentRide changes. A ride with a blank id or an inactive status gets no ride
            // write.
            val activeRide = ride?.takeIf {
                it.id.isNotBlank() && it.status in DriverLocationService.ACTIVE_RIDE_STATUSES
            }

            service.serviceScope.launch {
                // In this case only the throttle state is refreshed; no driver-location write goes
                // through notificationHelper.
                if (rideIsActive) {
                    service.lastCoordinate = newCoordinate
                    service.lastUpdateTime = System.currentTimeMillis()
                } else {
                    try {
                        service.notificationHelper.updateLocation(driverId, newCoordinate)
                        service.lastCoordinate = newCoordinate
                        service.lastUpdateTime = System.currentTimeMillis()
                    } catch (e: Exception) {
                        // Cancellation is rethrown so serviceScope cancellation still stops the
                        // coroutine. Other failures are logged and leave lastCoordinate unchanged,
                        // so the next fix is not throttled against an unsent point.
                        if (e is CancellationException) throw e
                        Log.w("DriverLocationService", "Failed to update driver location", e)
                    }
                }

                // Runs even when the driver write above failed.
                if (activeRide != null) {
                    try {
                        service.rideRepository.updateDriverLocation(activeRide.id, newCoordinate)
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        Log.w("DriverLocationService", "Failed to update ride driver location", e)
                    }
                }
            }
        }
    }
