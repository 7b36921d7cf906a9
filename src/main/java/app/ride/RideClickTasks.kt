package app.ride

import app.driver2.AppGlobals
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideOffer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The car offer card's accept ([OfferClick] kind 0): the offer is taken through the ride repository. */
class BodyMapping(val offer: RideOffer, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppGlobals.rideRepository.acceptRideOfferById(offer.id)
}

/** The car offer card's decline ([OfferClick] kind 1). */
class DownloadItem(val offer: RideOffer, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppGlobals.rideRepository.declineRideOffer(offer.id)
}

/** [RideActionClick] kind 0: the trip starts. */
class RideStartLambda(val ride: Ride, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppGlobals.rideRepository.startTripAfterParcelPickup(ride)
}

/** [RideActionClick] kind 1: the ride is completed. */
class ParsedDocument(val ride: Ride, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppGlobals.rideRepository.completeRide(ride.id)
}

/** [RideActionClick]'s other kinds: the driver cancels the ride, with no reason and no fee. */
class SupportMessageRow(val ride: Ride, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppGlobals.rideRepository.cancelRideByDriver(ride.id, null, null)
}
