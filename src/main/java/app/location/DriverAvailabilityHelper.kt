package app.location

import app.driver2.Decision
import app.driver2.GpsFix

/** The GPS gate as the driver screen's location callback calls it: [GpsFixFilter]'s verdict on a fix. */
object DriverAvailabilityHelper {
    fun check(fix: GpsFix, previous: GpsFix?, nowElapsedMs: Long): Decision =
        GpsFixFilter.evaluate(fix, previous, nowElapsedMs)
}
