package app.driver2

import com.seltetix.core.models.Ride

/** Evens out rides read from Firestore. */
object StringResources {
    /** Rides that carry their driver only as the nested "driver.id" get the same id as driverId. */
    fun normalizeRide(ride: Ride): Ride =
        if (ride.driverId.isNullOrBlank() && !ride.driver?.id.isNullOrBlank()) ride.copy(driverId = ride.driver?.id) else ride
}
