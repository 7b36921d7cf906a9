/*
 * Follows the driver record and sets the service's two update flags from its status. Any
 * non-offline driver turns on driver updating, offline turns on passenger updating, and a null
 * driver clears both. Going offline with no active ride stops tracking and the service.
 */
package app.driver.service

import com.seltetix.core.models.DriverStatus
import com.seltetix.driver.DriverLocationService
import kotlinx.coroutines.flow.collectLatest

class DriverStatusSubscriber(private val service: DriverLocationService, private val driverId: String) { suspend operator fun invoke() {
    service.notificationHelper.observeDriver(driverId).collectLatest { driver ->
        service.isDriverUpdating = driver != null && driver.status != DriverStatus.offline
        service.isPassengerUpdating = driver?.status == DriverStatus.offline
        if (driver?.status == DriverStatus.offline && !DriverLocationService.isRideActive(service)) {
            service.stopTracking()
            service.stopSelf()
        }
    }
}
}
