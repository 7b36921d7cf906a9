/*
 * Pushes the driver's latest location in one pass. When isOnline is set, it updates the driver's
 * location and, while vehicleState is false, tries once to fill a blank licence plate from
 * registration data. Otherwise it saves a whole profile whose status comes from loadingState and
 * then sets busyState. Failures in that sync are logged and never stop the second step, which
 * sends the same coordinate to the current ride if there is one.
 */
package app.driver3

import android.location.Location
import android.util.Log
import androidx.compose.runtime.MutableState
import app.driver.ui.DriverUiHelpers
import app.driver2.DriverRegistrationRepository
import app.driver2.DriverRepository
import app.driver2.RideRepository
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.DriverStatus
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.Ride
import com.seltetix.core.models.User
import kotlinx.coroutines.CancellationException

class DriverAvailabilitySync(
    private val location: Location,
    private val driverApi: DriverRegistrationRepository?,
    private val driverId: String,
    private val driverService: DriverRepository,
    private val ride: Ride?,
    private val rideService: RideRepository,
    private val drivers: MutableState<List<DriverWorld>>,
    private val isOnline: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val userState: MutableState<User?>,
    private val phoneState: MutableState<String?>,
    private val licenseState: MutableState<Set<String>>,
    private val busyState: MutableState<Boolean>,
    private val vehicleState: MutableState<Boolean>
) {
    suspend fun run() {
        // One coordinate is built up front and shared by the driver update and the ride update, so
        // both report the same point.
        val coordinate = Coordinate(location.latitude, location.longitude)
        try {
            val currentList = this.drivers.value
            if (this.isOnline.value) {
                this.driverService.updateLocation(this.driverId, coordinate)
                if (!this.vehicleState.value) {
                    // The flag is set before the fetch, so the plate check runs at most once while
                    // it stays true, even when the fetch fails and yields null.
                    this.vehicleState.value = true
                    val cachedDriver = runCatching { this.driverService.fetchDriver(this.driverId) }.getOrNull()
                    // A stored driver without a licence plate is completed from the registration data once.
                    if (cachedDriver != null && cachedDriver.vehicle.licensePlate.isBlank()) {
                        val remoteRegistration = DriverUiHelpers.fetchDriverRegistration(this.driverApi, this.driverId)
                        if (remoteRegistration != null && !remoteRegistration.licensePlateNumber.isBlank()) {
                            val profile = DriverUiHelpers.buildDriverProfile(
                                this.driverId, this.userState.value, cachedDriver, cachedDriver.status,
                                coordinate, this.phoneState.value, this.licenseState.value,
                                this.drivers.value, remoteRegistration
                            )
                            this.driverService.saveDriver(profile)
                        }
                    }
                }
            } else {
                // For example, loadingState true saves the driver as available, and false saves it
                // as offline.
                val status = if (this.loadingState.value) DriverStatus.available else DriverStatus.offline
                val registration = DriverUiHelpers.fetchDriverRegistration(this.driverApi, this.driverId)
                // null is passed where the online branch passes the stored driver, together with
                // the list read at the start of run.
                val profile = DriverUiHelpers.buildDriverProfile(
                    this.driverId, this.userState.value, null, status,
                    coordinate, this.phoneState.value, this.licenseState.value,
                    currentList, registration
                )
                this.driverService.saveDriver(profile)
                // Set only after saveDriver returns; a thrown save leaves busyState unchanged.
                this.busyState.value = true
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops; only other exceptions are
            // logged.
            if (e is CancellationException) throw e
            // Sync failures are logged; the ride location is still updated below.
            Log.w("DriverAvailabilitySync", "Failed to update driver location", e)
        }
        val currentRide = this.ride
        if (currentRide != null) {
            // A failure here is logged as well, whatever the sync above did.
            try {
                this.rideService.updateDriverLocation(currentRide.id, coordinate)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Log.w("DriverAvailabilitySync", "Failed to update ride driver location", e)
            }
        }
    }
}
