/*
 * Reacts to a payment receipt. On success it launches a PaymentReceiptLogger coroutine in the
 * given scope with the controller, receipt and amount. On failure it shows a long toast and always
 * navigates the controller to the "wallet" route.
 */
package app.driver3

import android.content.Context
import android.widget.Toast
import app.coroutines.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope as TaskScope
import app.navigation.NavController2
import app.navigation.RouteController
import app.auth.PaymentReceiptData
import kotlin.Unit
import com.seltetix.driver.R

class PaymentResultHandler(
    val scope: TaskScope,
    val context: Context,
    val walletViewModel: RouteController,
    val amount: Double
) : Function1<PaymentReceiptData, Unit> {
    /** The card checkout's form (RouteContentRenderer, kind 1): the controller's context shows the failure. */
    constructor(scope: TaskScope, amount: Double, navController: RouteController, kind: Int) : this(scope, navController.context, navController, amount)

    override fun invoke(result: PaymentReceiptData) {
        var fallbackMessage: String? = null

        // Anything other than true, including null, takes the failure branch.
        if (result.isSuccessful() == true) {
            val logger = PaymentReceiptLogger(walletViewModel, result, amount)
            CoroutineBuilders.launch(
                scope,
                null,
                null,
                logger,
                3
            )
        } else {
            if (result.isSuccessful() != true) {
                fallbackMessage = result.errorMessage
                if (fallbackMessage == null) {
                    // Example: with no error message and status declined, the toast reads "Payment
                    // declined".
                    fallbackMessage = "Payment " + result.status
                }
            }

            val ctx = context
            val msg = fallbackMessage ?: ctx.getString(R.string.payment_failed)
            Toast.makeText(ctx, msg, 1).show()
            NavController2.navigate(walletViewModel, "wallet")
        }
    }
}
