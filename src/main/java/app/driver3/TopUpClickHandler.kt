package app.driver3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.driver2.CloudFunctionCaller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The submit click of the payout form: ignored while [loading]; otherwise raises it and runs the request
 * ([PayoutRequestLambda]) with the typed [amount], at most the [balance], to the [account] of [method]; its
 * messages are the four check messages and [defaultErrorMessage], a refusal goes to [error], [onSuccess] gets
 * the paid-out amount, the method's label and the time.
 */
internal class TopUpClickHandler(
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val invalidAmountMessage: String,
    private val minimumMessage: String,
    private val maximumMessage: String,
    private val methodErrorMessage: String,
    private val payoutRepository: CloudFunctionCaller,
    private val onSuccess: Function3<*, *, *, *>,
    private val defaultErrorMessage: String,
    private val error: MutableState<*>,
    private val amount: MutableState<String>,
    private val balance: MutableState<Double>,
    private val account: MutableState<String>,
    private val method: MutableState<String>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (loading.value) return
        loading.value = true
        val request = PayoutRequestLambda(invalidAmountMessage, minimumMessage, maximumMessage, methodErrorMessage,
            payoutRepository, onSuccess as (Double, String, Long) -> Unit, defaultErrorMessage,
            error as MutableState<String?>, amount, loading, mutableStateOf(balance.value.toString()), account, method)
        scope.launch { request.run() }
    }
}
