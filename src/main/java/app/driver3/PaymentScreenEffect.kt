/*
 * Ties a ProfileLifecycleObserver for the given ride to the owner's lifecycle for the life of a
 * DisposableEffect. The observer shares the caller's coroutine scope, repository and status
 * states.
 */
package app.driver3

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.auth.PaymentReceiptData
import app.driver2.RideRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Registers a lifecycle observer for the ride while a ride id is set and removes it on dispose.
 */
internal fun DisposableEffectScope.PaymentScreenEffect(
    rideId: String?,
    message: LifecycleOwner,
    coroutineScope: CoroutineScope,
    repository: RideRepository,
    pending: MutableState<Boolean>,
    rideStatus: MutableState<String?>,
    verificationStatus: MutableState<String?>,
    finalStatus: MutableState<String?>,
    paymentReceipt: MutableState<PaymentReceiptData?>
): DisposableEffectResult {
    // With no ride id, nothing is registered, and an empty dispose handler still satisfies the
    // effect's required result.
    if (rideId == null) return onDispose { }
    val obs = ProfileLifecycleObserver(
        coroutineScope = coroutineScope,
        rideId = rideId,
        repository = repository,
        pending = pending,
        rideStatus = rideStatus,
        verificationStatus = verificationStatus,
        finalStatus = finalStatus,
        paymentReceipt = paymentReceipt
    )
    message.lifecycle.addObserver(obs)
    // The same observer instance is removed on dispose, so each run of the effect leaves no
    // observer attached.
    return onDispose { message.lifecycle.removeObserver(obs) }
}
