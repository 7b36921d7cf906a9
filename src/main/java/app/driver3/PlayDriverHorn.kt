package app.driver3

import android.content.Context
import app.driver2.RideRepository
import app.media.AnalyticsLogger
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope

/**
 * The driver sounds the horn for the passenger: the horn plays here, the time is kept so the push
 * echoing this horn back is dropped (DriverMessagingService), and the ride records it for the
 * passenger's app. A failed write is ignored.
 */
class PlayDriverHorn(
    private val context: Context,
    private val rideRepository: RideRepository,
    private val ride: Ride,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context.getSharedPreferences("horn_echo_guard", Context.MODE_PRIVATE).edit()
            .putLong("last_driver_horn_at", System.currentTimeMillis()).apply()
        AnalyticsLogger.instance.logEvent(context, "car_honk")
        stampDriverHorn(rideRepository, ride)(scope)
    }
}
