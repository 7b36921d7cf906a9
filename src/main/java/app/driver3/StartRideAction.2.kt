package app.driver3

import app.driver2.RideRepository
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope

/**
 * runCatching catches every exception, cancellation included, so none reaches the caller.
 */
internal fun startRideAction(product: RideRepository, value: Ride): suspend CoroutineScope.() -> Unit = {
    // Failures are ignored
    runCatching { product.updateLastDriverHorn(value.id) }
}
