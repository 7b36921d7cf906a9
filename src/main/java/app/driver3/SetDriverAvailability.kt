/*
 * Sets a driver's availability and creates or rebuilds the driver record when needed; otherwise it
 * changes only the status. It first fetches the driver, then uses that record and the given cities
 * to decide whether registration data must be loaded. It then takes one of three paths: save a new
 * profile, save a rebuilt profile that keeps the current location, or update the status alone. The
 * class is also a suspend function of CoroutineScope, so it can be passed where a coroutine body
 * is expected, and the scope is ignored.
 */
package app.driver3

import app.driver.ui.DriverUiHelpers
import app.driver2.DriverRegistrationRepository
import app.driver2.DriverRepository
import com.seltetix.core.models.DriverStatus
import com.seltetix.core.models.User
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SetDriverAvailability(
    private val available: Boolean,
    private val driverService: DriverRepository,
    private val driverId: String,
    private val cities: List<String>,
    private val user: User?,
    private val vehicleId: String,
    private val categories: Set<String>
) : suspend (CoroutineScope) -> Unit {
    /** As the coroutine body the sign-in flow launches; [completion] is the compiled lambda's and unused. */
    constructor(
        available: Boolean, driverService: DriverRepository, driverId: String, cities: List<String>, user: User?,
        vehicleId: String, categories: Set<String>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(available, driverService, driverId, cities, user, vehicleId, categories)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Both new and existing records receive this status, so false always writes offline.
        val availability = if (available) DriverStatus.available else DriverStatus.offline
        val existingDriver = driverService.fetchDriver(driverId)

        // An existing driver is rebuilt only when cities were given and its world data is incomplete.
        val shouldHydrateServiceArea =
            existingDriver != null &&
                cities.isNotEmpty() &&
                (existingDriver.driverWorld == null || existingDriver.driverWorlds.isEmpty())

        // Registration is fetched only for a new driver or one being rebuilt, so a plain status
        // change makes no registration request.
        val registration = if (existingDriver != null && !shouldHydrateServiceArea) {
            null
        } else {
            DriverUiHelpers.fetchDriverRegistration(DriverRegistrationRepository(), driverId)
        }

        if (existingDriver == null) {
            val profile = DriverUiHelpers.buildDriverProfile(
                driverId = driverId,
                user = user,
                existing = null,
                status = availability,
                currentLocation = null,
                vehicleId = vehicleId,
                categories = categories,
                cities = cities,
                registration = registration
            )
            // The return keeps a newly created driver from also reaching the status update below.
            driverService.saveDriver(profile)
            return
        }

        if (shouldHydrateServiceArea) {
            val updated = DriverUiHelpers.buildDriverProfile(
                driverId = driverId,
                user = user,
                existing = existingDriver,
                status = availability,
                currentLocation = existingDriver.currentLocation,
                vehicleId = vehicleId,
                categories = categories,
                cities = cities,
                registration = registration
            )
            driverService.saveDriver(updated)
        } else {
            // Example: an existing driver with complete world data, or a call with an empty cities
            // list, gets only this status write and no profile save.
            driverService.updateStatus(driverId, availability)
        }
    }
}
