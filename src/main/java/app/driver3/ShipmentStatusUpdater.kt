/*
 * Plays the RideRepository role for one shipment. Each overridden ride step moves the shipment
 * named by shipmentId to a matching ShipmentStatus through its own ShipmentRepository, and the
 * rideId and ride arguments are never read. Cancellation runs a Firestore transaction instead.
 */
package app.driver3

import app.driver2.RideRepository
import app.driver2.ShipmentRepository
import app.firebase.FirebaseProvider
import app.transactions.CancelShipmentTransaction
import com.seltetix.core.models.CancellationSource
import com.seltetix.core.models.Ride
import com.seltetix.core.models.ShipmentStatus
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.tasks.await

/** Adapts shipment callbacks to the shared ride-domain contract. */
class ShipmentStatusUpdater(
    val shipmentId: String,
) : RideRepository() {
    val repository = ShipmentRepository()

    override suspend fun markDriverArrived(rideId: String) {
        repository.updateStatus(shipmentId, ShipmentStatus.atPickup)
    }

    /**
     * The code is not checked here; the shipment moves to pickedUp and the method returns true.
     */
    override suspend fun verifyAndStartTripBridge(ride: Ride, code: String): Boolean {
        repository.updateStatus(shipmentId, ShipmentStatus.pickedUp)
        return true
    }

    override suspend fun completeRide(rideId: String) {
        repository.updateStatus(shipmentId, ShipmentStatus.closed)
    }

    override suspend fun cancelRideByDriver(rideId: String, reason: String?, fee: Double?) {
        val source = when ("driver".trim().lowercase(Locale.ROOT)) {
            "driver" -> CancellationSource.driver
            "system", "admin" -> CancellationSource.system
            else -> CancellationSource.passenger
        }
        // A blank shipmentId returns before any Firestore work.
        if (shipmentId.isBlank()) return
        // A null or whitespace-only reason becomes a default text chosen by source, so "  " gives
        // "Driver cancelled" when the source is driver.
        val text = reason?.trim()?.ifEmpty { null }
            ?: if (source == CancellationSource.passenger) "Passenger cancelled" else "Driver cancelled"
        val document = repository.shipments.document(shipmentId)
        FirebaseProvider.firestore()
            .runTransaction(CancelShipmentTransaction(document, repository, source, text, Date()))
            .await()
    }

    /**
     * No fare is computed; the shipment moves to paymentRequested and the coordinates are not
     * used.
     */
    override suspend fun calculateFare(ride: Ride, finalLat: Double, finalLng: Double) {
        repository.updateStatus(shipmentId, ShipmentStatus.paymentRequested)
    }
}
