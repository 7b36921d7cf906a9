package app.rides

import com.seltetix.core.models.RideStatus

/** Reads ride statuses stored in any of their spellings ("driverAssigned", "driver_assigned", "DRIVER_ASSIGNED"). */
object RideMapper {
    fun parseRideStatus(raw: String): RideStatus? {
        val key = raw.replace("_", "").lowercase()
        return RideStatus.values().firstOrNull { it.name.replace("_", "").lowercase() == key }
    }
}
