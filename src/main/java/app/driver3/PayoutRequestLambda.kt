/*
 * Validates a payout form and, if every check passes, sends the request through a cloud function
 * call. The checks run in order: the amount must be a positive number, at least 5000, and not
 * above the maximum from maxAmountState, and then the account must match the selected method's
 * format. Each failure writes its message to errorState, stops loading and returns. On success,
 * onSuccess gets the amount, a display label and the current time, and loading is not stopped
 * here. The states are read when run() executes.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import app.driver2.CloudFunctionCaller
import app.ui.common.DateScreens

/**
 * Validates the amount/account, then requests a payout via CloudFunctionCaller.
 */
class PayoutRequestLambda(
    private val invalidAmountMessage: String,
    private val minimumMessage: String,
    private val maximumMessage: String,
    private val methodErrorMessage: String,
    private val payoutRepository: CloudFunctionCaller,
    private val onSuccess: (Double, String, Long) -> Unit,
    private val defaultErrorMessage: String,
    private val errorState: MutableState<String?>,
    private val amountState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val maxAmountState: MutableState<String>,
    private val accountState: MutableState<String>,
    private val methodNameState: MutableState<String>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    suspend fun run() {
        // Clears any earlier error first, so a successful run never shows a stale message.
        errorState.value = null

        try {
            val parsedAmount = amountState.value.toDoubleOrNull()

            if (parsedAmount == null || parsedAmount <= 0.0) {
                errorState.value = invalidAmountMessage
                DateScreens.stopLoading(loadingState)
                return
            }
            // Positive but small values such as 4999.5 get the minimum message; exactly 5000
            // passes.
            if (parsedAmount < 5000.0) {
                errorState.value = minimumMessage
                DateScreens.stopLoading(loadingState)
                return
            }
            if (parsedAmount > DateScreens.maxAmountOf(maxAmountState)) {
                errorState.value = maximumMessage
                DateScreens.stopLoading(loadingState)
                return
            }

            val data: Map<String, Any>
            // Only the exact value "superqi" selects that method. Any other value, including an
            // empty one, takes the second branch.
            if (methodNameState.value == "superqi") {
                // Non-digit characters are dropped, so "12-34 5678" becomes "12345678", which
                // meets the eight-digit minimum.
                val superQiDigits = accountState.value.filter { c -> c.isDigit() }
                if (superQiDigits.length < 8) {
                    errorState.value = methodErrorMessage
                    DateScreens.stopLoading(loadingState)
                    return
                }
                data = mapOf(
                    "amount" to parsedAmount,
                    "payoutMethod" to "superqi",
                    "superQiNumber" to superQiDigits
                )
            } else {
                val normalized = DateScreens.normalizeAccount(accountState.value)
                // The normalized account must be exactly 13 characters and begin with 9647. For
                // example, 9647801234567 passes, while a 12-character value fails.
                if (normalized.length != 13 || !normalized.startsWith("9647")) {
                    errorState.value = methodErrorMessage
                    DateScreens.stopLoading(loadingState)
                    return
                }
                data = mapOf(
                    "amount" to parsedAmount,
                    "payoutMethod" to "zaincash",
                    "zainCashMsisdn" to normalized
                )
            }

            val result = payoutRepository.callFunction(functionName = "requestPayout", payload = data)
            if (DateScreens.isSuccess(result)) {
                val methodLabel = if (methodNameState.value == "superqi") "SuperQi" else "ZainCash"
                val now = System.currentTimeMillis()
                onSuccess(parsedAmount, methodLabel, now)
                return
            }
            // Failure text comes from "message" if it is a String, else from "error". Blank or
            // whitespace-only text falls back to the default message.
            val msg = result["message"] as? String ?: result["error"] as? String
            errorState.value = msg?.trim()?.takeIf { it.isNotEmpty() } ?: defaultErrorMessage
            DateScreens.stopLoading(loadingState)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, including one from the cloud call, shows its localized message
            // (or the default) and ends loading.
            errorState.value = e.localizedMessage ?: defaultErrorMessage
            DateScreens.stopLoading(loadingState)
        }
    }

    /** As the coroutine body the payout form launches; [completion] is the compiled lambda's and unused. */
    constructor(
        invalidAmountMessage: String, minimumMessage: String, maximumMessage: String, methodErrorMessage: String,
        payoutRepository: CloudFunctionCaller, onSuccess: (Double, String, Long) -> Unit, defaultErrorMessage: String,
        errorState: MutableState<String?>, amountState: MutableState<String>, loadingState: MutableState<Boolean>,
        maxAmountState: MutableState<String>, accountState: MutableState<String>, methodNameState: MutableState<String>,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
    ) : this(invalidAmountMessage, minimumMessage, maximumMessage, methodErrorMessage, payoutRepository, onSuccess,
        defaultErrorMessage, errorState, amountState, loadingState, maxAmountState, accountState, methodNameState)

    /**
     * The scope argument is ignored; all the work happens in run().
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()
}
