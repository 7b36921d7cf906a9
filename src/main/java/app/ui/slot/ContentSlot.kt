package app.ui.slot

import androidx.navigation.NavHostController
import app.driver3.ReceiptKind

/**
 * A payout sent (amount, gateway, time): kind 4 hands the receipt to the receipt screen through this entry's saved
 * state (the keys it reads) and opens it.
 */
class ContentSlot(private val navController: NavHostController, private val kind: Int) : (Double, String, Long) -> Unit {
    override fun invoke(amount: Double, gateway: String, timestamp: Long) {
        navController.currentBackStackEntry?.savedStateHandle?.apply {
            set("receipt_kind", ReceiptKind.payout.name)
            set("receipt_amount", amount)
            set("receipt_gateway", gateway)
            set("receipt_timestamp", timestamp)
        }
        navController.navigate("paymentReceipt")
    }
}
