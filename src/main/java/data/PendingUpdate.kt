package data

import com.seltetix.core.models.Coordinate

/** A location write of the driver that has not reached the backend yet. */
data class PendingUpdate(val rideId: String?, val coordinate: Coordinate, val at: Long)
