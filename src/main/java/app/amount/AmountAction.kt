package app.amount

import androidx.navigation.NavHostController
import java.util.UUID

/** A top-up amount confirmed: opens the checkout route with the amount and a new order id (kind 0 QiCard, else ZainCash). */
class AmountAction(private val navController: NavHostController, private val kind: Int) : (Double) -> Unit {
    override fun invoke(amount: Double) {
        val route = if (kind == 0) "qiCardPayment" else "zainCashPayment"
        navController.navigate("$route/${amount.toLong()}/${UUID.randomUUID()}")
    }
}
