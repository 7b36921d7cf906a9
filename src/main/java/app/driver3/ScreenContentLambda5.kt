package app.driver3

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.driver.ui.PaymentScreen
import app.ui.common.AccountSuspendedScreen
import app.ui.content.ContextActionLambda
import com.seltetix.core.models.User
import kotlinx.coroutines.CoroutineScope
import com.seltetix.driver.R

/**
 * Returns the content of a navigation destination. Amount and order id are read from the back
 * stack entry's arguments each time it composes.
 */
internal fun paymentScreenContent(
    coroutineScope: CoroutineScope,
    navController: NavHostController,
    context: Context,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStack ->
    // Missing or malformed arguments fall back to zero / empty
    val amount = backStack.arguments?.getString("amount")?.toDoubleOrNull() ?: 0.0
    val orderId = backStack.arguments?.getString("orderId") ?: ""
    val onPay = remember(coroutineScope, navController, amount, context) {
        // Amount is a remember key, so a new amount builds a new pay action instead of reusing one
        // bound to the old value.
        PayAmountAction(coroutineScope, context, navController, amount)
    }
    val onBack = remember(navController) { RouteNavigator(navController, 8) }
    // A paid return opens its receipt, as the card checkout's does.
    val onPaid = remember(coroutineScope, amount, navController) { PaymentResultHandler(coroutineScope, amount, navController, 1) }
    PaymentScreen(amount, orderId, onPay, onBack, onPaid)
}

/**
 * Reads user.value while composing, so the screen follows changes to the user. A null user leaves
 * both reason and end time null.
 */
internal fun accountSuspendedScreenContent(
    context: Context,
    callback: Function1<*, *>,
    user: MutableState<User?>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    // Known reason codes get a localized message, otherwise the server-provided reason is shown
    val reason = user.value?.accountSuspendedReasonCode?.let { code ->
        if (code == "repeated_ride_cancellations") context.getString(R.string.suspended_repeated_cancellations) else null
    } ?: user.value?.accountSuspendedReason
    val suspendedUntil = user.value?.accountSuspendedUntil
    val onContextAction = remember(context) { ContextActionLambda(context, 5) }
    val onCallback = remember(callback) { InvokeCallbackLambda(9, callback) }
    AccountSuspendedScreen(reason, suspendedUntil, onContextAction, onCallback)
}

/** The nav graph's suspended and payment destinations (AppNavGraph): their bodies are the two contents above. */
class ScreenContentLambda5(private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) : Function4<Any?, Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    constructor(context: Context, callback: Function1<*, *>, user: MutableState<*>) : this(accountSuspendedScreenContent(context, callback, user as MutableState<User?>))
    constructor(scope: CoroutineScope, navController: NavHostController, context: Context) : this(paymentScreenContent(scope, navController, context))

    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) = content(scope, entry)

    /** The destination's Function4 (scope, entry, composer, changed): hands on to the composable invoke above. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = composeBody(p3) { invoke(p1 as AnimatedContentScope, p2 as NavBackStackEntry) }
}
