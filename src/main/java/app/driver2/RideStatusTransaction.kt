/*
 * Firestore transaction body that writes the given fields to one ride only if it still exists and
 * its parsed status is in an allowed set, returning whether it wrote.
 */
package app.driver2

import android.util.Log
import app.rides.RideMapper
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Transaction
import com.seltetix.core.models.RideStatus

class RideStatusTransaction(
    private val rideRef: DocumentReference,
    private val logTag: String,
    private val rideId: String,
    private val allowedStatuses: Set<RideStatus>,
    private val updateFields: Map<String, Any?>,
) : Transaction.Function<Boolean> {
    override fun apply(transaction: Transaction): Boolean {
        val snap = transaction.get(rideRef)
        if (!snap.exists()) {
            Log.w("RideRepository", "$logTag skipped: ride $rideId no longer exists")
            return false
        }
        // Status is trimmed and lowercased before parsing; a missing field yields null, which is
        // never in the set, so the ride is skipped.
        val status = snap.getString("status")?.trim()?.lowercase()?.let(RideMapper::parseRideStatus)
        if (status !in allowedStatuses) {
            Log.w("RideRepository", "$logTag skipped: ride $rideId is in status $status, not one of $allowedStatuses")
            return false
        }
        transaction.update(rideRef, updateFields)
        return true
    }
}
