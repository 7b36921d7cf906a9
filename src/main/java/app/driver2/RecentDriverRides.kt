package app.driver2

import com.seltetix.core.models.Ride
import kotlinx.coroutines.channels.ProducerScope

/** The driver's 50 newest rides, matched on the nested "driver.id", until the channel closes. */
@Suppress("UNCHECKED_CAST")
suspend fun ProducerScope<List<Ride>>.recentDriverRides(repository: RideRepository, driverId: String) =
    RecentDriverRidesLambda(repository, driverId).run(this as ProducerScope<Any?>)

/** The driver's 50 newest rides, matched on the top-level "driverId", until the channel closes. */
@Suppress("UNCHECKED_CAST")
suspend fun ProducerScope<List<Ride>>.recentDriverRidesById(repository: RideRepository, driverId: String) =
    RecentDriverRidesByIdLambda(repository, driverId).run(this as ProducerScope<Any?>)
