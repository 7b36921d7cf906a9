package app.driver3

import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import coroutines.DelayUtils
import androidx.compose.runtime.ProduceStateScope

/**
 * Updates the clock every second while the ride stays in `driverArrived`.
 */
class ArrivedClockUpdater(val ride: Ride) {
    suspend operator fun invoke(clockState: ProduceStateScope<Long>) {
        // Set before the first wait so the clock is current at once, not one second late.
        clockState.value = System.currentTimeMillis()
        // Status is re-read on every pass; once it leaves driverArrived the loop ends after at
        // most one more tick.
        while (ride.status == RideStatus.driverArrived) {
            DelayUtils.delay(1000L)
            clockState.value = System.currentTimeMillis()
        }
    }
}
