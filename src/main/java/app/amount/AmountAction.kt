package app.amount

import androidx.navigation.NavHostController
import java.util.UUID

/** A top-up's amount and method confirmed (kind 1): opens that method's checkout route with the amount and a new order id. */
class AmountAction(private val navController: NavHostController, private val kind: Int) : (Double, String) -> Unit {
    override fun invoke(amount: Double, method: String) {
        val route = if (method == "qicard") "qiCardPayment" else "zainCashPayment"
        navController.navigate("$route/${amount.toLong()}/${UUID.randomUUID()}")
    }
}
