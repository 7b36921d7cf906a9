/*
 * Requests a wallet top-up payment for the given amount and phone, with no ride or payment type
 * and fixed app callback and cancel links. The payment result itself is dropped, and the call's
 * outcome only decides whether loadingState is cleared.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import payments.RefreshCallback

class WalletTopUpLambda(
    private val repository: RefreshCallback,
    private val amount: Double,
    private val phone: String,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // runCatching catches every Throwable, including coroutine cancellation, so a cancelled
        // call also clears the loading flag.
        val result = runCatching {
            repository.createPayment(
                amount = amount,
                phone = phone,
                type = "Wallet Top-up",
                rideId = null,
                paymentType = null,
                callbackUrl = "rideapp://qicard-callback",
                cancelUrl = "rideapp://qicard-cancel"
            )
        }
        // Only a failed request ends the loading state here
        if (result.exceptionOrNull() != null) {
            loadingState.value = false
        }
    }
}
