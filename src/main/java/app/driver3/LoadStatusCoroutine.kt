package app.driver3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import payment.PaymentStatusFetcher

/**
 * Asks the gateway for the status of the payment [reference] into [status], with [loading] set
 * meanwhile; a failed check keeps the status shown before.
 */
fun loadStatusLambda(
    loading: MutableState<Boolean>,
    reference: String,
    status: MutableState<String?>,
): suspend CoroutineScope.() -> Unit = {
    loading.value = true
    status.value = runCatching { PaymentStatusFetcher().fetch(reference) }.getOrDefault(status.value)
    loading.value = false
}
