package app.driver3

import app.driver2.OfferQueryLambda
import app.driver2.ShipmentRepository
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.RideOffer
import com.seltetix.core.models.RideType
import com.seltetix.core.models.ShipmentOffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await

/**
 * The driver's open shipment offers in a logistics [world] (shipping or crane), as the home offer pager shows them:
 * the offers [OfferQueryLambda] reads (`shipment_offers` with `driverId` and status `offered`; `FirestoreListener`
 * kind 3 drops the expired ones and puts the newest first), each filled with what its card shows from
 * `shipments/{shipmentId}` (pickup, drop, the price's total, the vehicle type). The card keeps the offer's own id, by
 * which accept and decline reach `acceptShipmentOffer` and `declineShipmentOffer` ([RideOfferHandler],
 * [RideOfferHandler2]); an offer whose shipment cannot be read shows without its places.
 */
fun shipmentRideOffers(repository: ShipmentRepository, driverId: String, world: DriverWorld): Flow<List<RideOffer>> =
    callbackFlow(OfferQueryLambda(repository, driverId)).map { offers ->
        (offers as List<*>).filterIsInstance<ShipmentOffer>().map { offer ->
            val shipment = runCatching {
                repository.toShipment(repository.shipments.document(offer.shipmentId.ifBlank { offer.id }).get().await())
            }.getOrNull()
            RideOffer(
                id = offer.id,
                rideId = offer.shipmentId,
                pickupLocation = shipment?.pickupLocation ?: com.seltetix.core.models.Location(),
                dropLocation = shipment?.dropLocation ?: com.seltetix.core.models.Location(),
                rideType = RideType(name = shipment?.vehicleType?.name.orEmpty()),
                driverWorld = world,
                estimatedFare = shipment?.price?.total ?: 0.0,
                createdAt = offer.createdAt,
                expiresAt = offer.expiresAt,
            )
        }
    }
