/*
 * Keeps the service's current ride and its foreground notification in step with each ride emitted
 * for this driver. A ride id saved in "driver_prefs" hides a matching completed ride, and that id
 * is removed once an emission no longer matches it. collectLatest cancels any unfinished block
 * when a newer ride arrives. When passenger updating is on and no ride is active, tracking stops
 * and the service stops itself.
 */
package app.driver.service

import android.app.NotificationManager
import android.content.Context
import com.seltetix.core.models.RideStatus
import com.seltetix.driver.DriverLocationService
import kotlinx.coroutines.flow.collectLatest

class ActiveRideSubscriber(private val service: DriverLocationService, private val driverId: String) { suspend operator fun invoke() {
    service.rideRepository.observeRides(driverId).collectLatest { ride ->
        val clearedCompletedRideId = service.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE)
            .getString("driver.locallyClearedCompletedRideId", "")
            .orEmpty()
            .takeIf { it.isNotBlank() }
        service.currentRide = ride.takeUnless {
            clearedCompletedRideId != null &&
                    clearedCompletedRideId == it?.id &&
                    it?.status == RideStatus.completed
        }
        // Example: with "r1" stored, an emission of ride r1 in any status other than completed, or
        // of no ride, removes the id, so a later completed r1 is shown again.
        if (
            clearedCompletedRideId != null &&
            (ride == null || clearedCompletedRideId != ride.id || ride.status != RideStatus.completed)
        ) {
            service.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE)
                .edit()
                .remove("driver.locallyClearedCompletedRideId")
                .apply()
        }
        service.getSystemService(Context.NOTIFICATION_SERVICE).let { (it as NotificationManager).notify(1201, service.buildNotification(service.currentRide)) }

        if (service.isPassengerUpdating && !DriverLocationService.isRideActive(service)) {
            service.stopTracking()
            service.stopSelf()
        }
    }
}
}
