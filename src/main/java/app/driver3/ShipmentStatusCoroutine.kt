/*
 * Advances a shipment one step along its delivery flow through the repository, raising the loading
 * flag for the duration. The public overload wraps this into a block a coroutine scope can launch.
 */
package app.driver3

import app.driver2.ShipmentRepository
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.ShipmentStatus
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.ShipmentStatusCoroutine(
    shipment: Shipment,
    loading: MutableState<Boolean>,
    repository: ShipmentRepository,
) {
    loading.value = true
    // For example, atPickup becomes pickedUp and paymentConfirmed becomes closed. Any status not
    // listed maps to null, and no update is sent.
    val next = when (shipment.status) {
        ShipmentStatus.driverAssigned -> ShipmentStatus.atPickup
        ShipmentStatus.accepted -> ShipmentStatus.atPickup
        ShipmentStatus.atPickup -> ShipmentStatus.pickedUp
        ShipmentStatus.pickedUp, ShipmentStatus.delivered -> ShipmentStatus.paymentRequested
        ShipmentStatus.paymentRequested, ShipmentStatus.paymentConfirmed -> ShipmentStatus.closed
        else -> null
    }
    next?.let { status ->
        runCatching { repository.updateStatus(shipment.id, status) }
    }
    // Reached even when the update fails, since runCatching swallows the error.
    loading.value = false
}

/** The shipment's next status step as a block to launch. */
fun ShipmentStatusCoroutine(
    shipment: Shipment,
    loading: MutableState<Boolean>,
    repository: ShipmentRepository,
): suspend CoroutineScope.() -> Unit = { this.ShipmentStatusCoroutine(shipment, loading, repository) }
