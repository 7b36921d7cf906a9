/*
 * Cancels a shipment on the driver's side with the given reason while a Compose loading flag is
 * raised.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import app.driver2.ShipmentRepository
import com.seltetix.core.models.Shipment

class ShipmentCancelTask(private val loadingState: MutableState<Boolean>, private val shipmentRepository: ShipmentRepository, private val shipment: Shipment, private val reason: String) {
    suspend fun run() {
        // Raised before the suspending call so observers see loading while it runs.
        loadingState.value = true
        // Failures are ignored; the loading flag is always cleared.
        runCatching {
            ShipmentStatusUpdater(shipment.id).cancelRideByDriver(shipment.id, reason, null)
        }
        loadingState.value = false
    }
}
