package app.driver3

import android.content.Context
import androidx.navigation.NavHostController
import app.auth.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Pay on the checkout screen: opens the ZainCash checkout of [amount] in the app's language; a refusal shows there. */
class PayAmountAction(private val scope: CoroutineScope, private val context: Context, private val navController: NavHostController, private val amount: Double) : () -> Unit {
    override fun invoke() {
        scope.launch {
            runCatching { AuthViewModel.instance.startPayment(amount, "IQD", context.getString(com.seltetix.driver.R.string.wallet_top_up_title), context.resources.configuration.locales[0].language) }
        }
    }
}
