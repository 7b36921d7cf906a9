/*
 * Runs repository.perform and then onDone as a suspend block. If an Exception is thrown instead,
 * its localized message goes into callPreFilled and callsEnabled is set to false.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import app.driver2.ActionState as AuthRepository

// Runs the repository action and then the completion callback; a failure is shown as a message
class SafeActionCoroutine(
    private val repository: AuthRepository,
    private val onDone: () -> Unit,
    private val callPreFilled: MutableState<String?>,
    private val callsEnabled: MutableState<Boolean>) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        try {
            repository.perform()
            // onDone runs only after perform returns, and an exception thrown by onDone is handled
            // the same way.
            onDone()
        } catch (e: Exception) {
            callPreFilled.value = e.localizedMessage
            callsEnabled.value = false
        }
    }

    /**
     * The continuation argument is ignored.
     */
    constructor(repository: AuthRepository, onDone: () -> Unit, callPreFilled: MutableState<String?>,
        callsEnabled: MutableState<Boolean>, continuation: kotlin.coroutines.Continuation<*>?) :
        this(repository, onDone, callPreFilled, callsEnabled)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()
}
