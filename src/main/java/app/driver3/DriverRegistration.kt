/*
 * Registers a driver or reactivates an existing one when run as a suspending function that takes a
 * CoroutineScope. Inputs are read from Compose MutableState holders at the moment execute runs,
 * not when the object is built. Results go out through createdState, which is set only for a new
 * profile, and busyState, which this code only ever sets to false.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import app.driver.ui.DriverUiHelpers
import app.driver2.DriverRegistrationRepository
import app.driver2.DriverRepository
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.DriverStatus
import com.seltetix.core.models.User

class DriverRegistration(
    private val repository: DriverRepository,
    private val driverId: String,
    private val regions: List<String>,
    private val provider: DriverRegistrationRepository,
    private val locationState: MutableState<LatLng?>,
    private val userState: MutableState<User?>,
    private val nameState: MutableState<String>,
    private val vehicleTypesState: MutableState<Set<String>>,
    private val createdState: MutableState<Boolean>,
    private val busyState: MutableState<Boolean>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Marks an existing driver available, or builds and saves a new profile and sets [createdState].
     * Errors from fetching, status update or saving reach the caller; only the region update is
     * swallowed. [busyState] is cleared on every exit.
     */
    suspend fun execute() {
        try {
            val existing = repository.fetchDriver(driverId)
            if (existing != null) {
                // The region update runs only when regions is non-empty and the stored record has
                // a null driverWorld or an empty driverWorlds.
                if (regions.isNotEmpty() && (existing.driverWorld == null || existing.driverWorlds.isEmpty())) {
                    // A failed region update does not stop the status update
                    runCatching { repository.updateDriverWorlds(driverId, regions) }
                }
                // This runs after the region attempt whether or not that attempt failed.
                repository.updateStatus(driverId, DriverStatus.available)
            } else {
                // An unset location gives a null coordinate, so the profile is built without a
                // current location.
                val location = locationState.value?.let { Coordinate(it.latitude, it.longitude) }
                // If this fetch throws, nothing is saved and createdState stays unchanged.
                val registration = DriverUiHelpers.fetchDriverRegistration(provider, driverId)
                val profile = DriverUiHelpers.buildDriverProfile(
                    driverId = driverId,
                    user = userState.value,
                    existing = null,
                    status = DriverStatus.available,
                    currentLocation = location,
                    name = nameState.value,
                    categories = vehicleTypesState.value,
                    cities = regions,
                    registration = registration
                )
                repository.saveDriver(profile)
                // This is set only after saveDriver returns, so a failed save leaves createdState
                // as it was.
                createdState.value = true
            }
        } finally {
            busyState.value = false
        }
    }

    /**
     * The continuation argument is discarded, and all other arguments go to the primary
     * constructor.
     */
    constructor(repository: DriverRepository, driverId: String, regions: List<String>, provider: DriverRegistrationRepository,
        locationState: MutableState<LatLng?>, userState: MutableState<User?>, nameState: MutableState<String>,
        vehicleTypesState: MutableState<Set<String>>, createdState: MutableState<Boolean>, busyState: MutableState<Boolean>,
        continuation: kotlin.coroutines.Continuation<*>?) :
        this(repository, driverId, regions, provider, locationState, userState, nameState, vehicleTypesState, createdState, busyState)

    /**
     * The scope argument is ignored, and each call runs execute again against the current state
     * values.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()
}
