/*
 * Stamps the wall-clock time into arrivalTimeState when the ride is driverArrived and the state is
 * still null, so an arrival time already stored is never overwritten.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus

class ArrivalTimeStamper(
    private val ride: Ride,
    private val arrivalTimeState: MutableState<Long?>,
) {
    suspend operator fun invoke() {
        if (ride.status == RideStatus.driverArrived && arrivalTimeState.value == null) {
            arrivalTimeState.value = System.currentTimeMillis()
        }
    }
}
