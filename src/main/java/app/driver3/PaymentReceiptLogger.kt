/*
 * After a top-up, calls AppStateHolder.setSortOrder for the signed-in user and writes the receipt
 * fields into the current back stack entry's saved state. It then navigates to the receipt route.
 * If there is no current entry, nothing is written, but the navigation still happens.
 */
package app.driver3

import kotlinx.coroutines.CoroutineScope
import app.auth.PaymentReceiptData
import androidx.navigation.NavController
import com.google.firebase.auth.FirebaseAuth

/**
 * Stores the top-up receipt on the current back stack entry and opens the receipt screen.
 */
class PaymentReceiptLogger(
    private val navigationHost: NavController,
    private val receipt: PaymentReceiptData,
    private val fallbackAmount: Double
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; invoking runs the same steps as run().
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            // Any exception from the auth lookup or the setSortOrder call is swallowed, so the
            // receipt screen still opens.
            val uid = FirebaseAuth.getInstance().currentUser?.uid
            if (uid != null) AppStateHolder.setSortOrder(uid, true)
        } catch (_: Exception) { }
        // Pass receipt data via the current back stack entry's SavedStateHandle
        val backStackEntry = navigationHost.currentBackStackEntry
        val savedState = backStackEntry?.savedStateHandle
        if (savedState != null) {
            savedState["receipt_kind"] = "topup"
            // A null receipt amount falls back to the amount passed in. A missing balance is
            // stored as NaN rather than left out, so every key is present whenever saved state
            // exists.
            savedState["receipt_amount"] = receipt.amount?.toDouble() ?: fallbackAmount
            savedState["receipt_gateway"] = "ZainCash"
            savedState["receipt_timestamp"] = System.currentTimeMillis()
            savedState["receipt_transaction_id"] = ""
            savedState["receipt_gateway_transaction_id"] = receipt.transactionId ?: ""
            savedState["receipt_balance"] = receipt.balance ?: Double.NaN
        }
        navigationHost.navigate("paymentReceipt")
    }
}
