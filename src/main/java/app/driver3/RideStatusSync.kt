package app.driver3

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.Ride

/**
 * Counts each transition of the ride from an active status to an inactive one.
 */
internal suspend fun rideStatusSync(
    ride: Ride?,
    isActive: MutableState<Boolean>,
    unreadCount: MutableState<Int>
) {
    val isTrustedOnline = ride?.status in activeStatuses
    // Only an active-to-inactive change increments. A null ride counts as inactive.
    if (isActive.value && !isTrustedOnline) {
        unreadCount.value = DriverMapKt2.getUnreadCount(unreadCount) + 1
    }
    // Saved for the next call's comparison.
    isActive.value = isTrustedOnline
}
