package app.driver3

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import app.auth.AuthViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Pay on the checkout screen: the first commit's top-up start ([LaunchSetupTask] kind 1, which launches
 * [DriverTopUpTask]: the ZainCash checkout of [amount] in IQD, in the app's language); a refusal shows there.
 */
class PayAmountAction(private val scope: CoroutineScope, private val context: Context, private val navController: NavHostController, private val amount: Double) : () -> Unit {
    override fun invoke() {
        LaunchSetupTask(scope, AuthViewModel.instance, amount, "IQD", mutableStateOf(false), mutableStateOf(false)).invoke()
    }
}
