/*
 * Reloads a driver's earnings as a suspend block. It raises the loading flag, requests long-press
 * haptic feedback, calls AppStateHolder.refresh, and then stores the fetched earnings. The loading
 * flag is cleared whatever the outcome.
 */
package app.driver3

import com.seltetix.core.models.DriverEarnings
import androidx.compose.runtime.MutableState
import app.driver2.EarningsRepository

// Reloads the driver's earnings while the loading state is shown
class DriverEarningsCoroutine(
    private val progressHolder: O0.a_2,
    private val userId: String,
    private val loadingState: MutableState<Boolean>,
    private val repository: EarningsRepository,
    private val earningsState: MutableState<DriverEarnings?>) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    suspend operator fun invoke() {
        loadingState.value = true
        progressHolder.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.LongPress)
        AppStateHolder.refresh(userId, true)
        try {
            val result = repository.fetchEarnings(userId)
            earningsState.value = result
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still stops; any other failure leaves
            // earningsState unchanged.
            if (e is kotlinx.coroutines.CancellationException) throw e
            // A failed load keeps the previous earnings
        } finally {
            loadingState.value = false
        }
    }

    /**
     * The continuation argument is ignored, so this builds the same instance as the primary
     * constructor.
     */
    constructor(progressHolder: O0.a_2, userId: String, loadingState: MutableState<Boolean>, repository: EarningsRepository,
        earningsState: MutableState<DriverEarnings?>, continuation: kotlin.coroutines.Continuation<*>?) :
        this(progressHolder, userId, loadingState, repository, earningsState)

    /**
     * The scope is unused; running as a suspend block just calls the parameterless invoke.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()
}
