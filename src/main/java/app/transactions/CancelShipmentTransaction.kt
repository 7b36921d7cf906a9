package app.transactions

import app.driver2.ShipmentRepository
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Transaction
import com.seltetix.core.models.CancellationSource
import com.seltetix.core.models.ShipmentStatus
import java.util.Date

/**
 * Cancels the shipment in [document] on behalf of [source] with [reason]. A shipment that is gone,
 * already cancelled or finished is left as it is; the result says whether this call cancelled it.
 */
class CancelShipmentTransaction(
    private val document: DocumentReference,
    private val repository: ShipmentRepository,
    private val source: CancellationSource,
    private val reason: String,
    private val at: Date,
) : Transaction.Function<Boolean> {
    override fun apply(transaction: Transaction): Boolean {
        val snapshot = transaction.get(document)
        val status = snapshot.getString("status")?.trim()
        if (!snapshot.exists() || status in FINAL) return false
        transaction.update(document, mapOf(
            "status" to ShipmentStatus.cancelled.name,
            "cancelledBy" to source.name,
            "cancellationReason" to reason,
            "cancelledAt" to at,
            "updatedAt" to FieldValue.serverTimestamp(),
        ))
        return true
    }

    private companion object {
        val FINAL = setOf(ShipmentStatus.cancelled.name, ShipmentStatus.delivered.name, ShipmentStatus.closed.name)
    }
}
