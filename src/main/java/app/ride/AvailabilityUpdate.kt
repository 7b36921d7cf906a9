package app.ride

import app.driver2.DriverRepository
import com.seltetix.core.models.DriverStatus
import kotlinx.coroutines.CoroutineScope

/** Stores the availability the car set on the driver's document: available or offline. */
class AvailabilityUpdate(val uid: String, val available: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DriverRepository().updateStatus(uid, if (available) DriverStatus.available else DriverStatus.offline)
    }
}
