/*
 * Starts a driver top-up payment through the AuthViewModel and records whether the call returned
 * without throwing. The class is itself a suspend function of CoroutineScope, so an instance can
 * be passed wherever such a block is expected, and invoke just runs run.
 */
package app.driver3

import app.auth.AuthViewModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.driver.ui.resolveLanguageTag
import app.ui.common.AppUiUtils.setBooleanState

class DriverTopUpTask(
    private val service: AuthViewModel,
    private val amount: Double,
    private val currency: String,
    private val loading: MutableState<Boolean>,
    private val success: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    constructor(service: AuthViewModel, amount: Double, currency: String, loading: MutableState<Boolean>,
        success: MutableState<Boolean>, continuation: kotlin.coroutines.Continuation<*>?) :
        this(service, amount, currency, loading, success)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // clearPaymentState is called before the payment starts.
        service.clearPaymentState()
        loading.value = false
        // success becomes true only when startPayment returns normally; any Exception sets it to
        // false instead of propagating.
        try {
            val languageTag = resolveLanguageTag(locale = LocaleTags.arabicLocale.value)
            service.startPayment(
                amount = amount,
                currency = currency,
                description = "Driver Top-up",
                languageTag = languageTag,
            )
            setBooleanState(success, value = true)
        } catch (e: Exception) {
            setBooleanState(success, value = false)
        }
    }
}
