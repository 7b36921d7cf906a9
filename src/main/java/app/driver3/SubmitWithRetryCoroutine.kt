/*
 * Signs in with values read from Compose states. Only after the repository call returns does it
 * show loading, wait 220 ms and fire the success callback, at most once. Failures show an error
 * and clear loading, and the last flag is cleared on every path.
 */
package app.driver3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import android.content.Context
import app.driver2.ActionState
import androidx.compose.runtime.MutableState
import com.seltetix.driver.R

private suspend fun CoroutineScope.SubmitWithRetryCoroutine(
    loginRepository: ActionState,
    context: Context,
    username: MutableState<String>,
    password: MutableState<String>,
    loading: MutableState<Boolean>,
    onSuccess: () -> Unit,
    handled: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    success: MutableState<Boolean>,
) {
    try {
        loginRepository.login(username.value, password.value)
        loading.value = true
        delay(220)
        if (!handled.value) {
            handled.value = true
            onSuccess()
        }
    } catch (e: Exception) {
        // Falls back to a generic network message when the exception carries no localized text.
        errorMessage.value = e.localizedMessage
            ?: context.getString(R.string.error_network_generic)
        loading.value = false
    } finally {
        success.value = false
    }
}

/** The verify button's task: signs in with the typed [code] and the code request's [sessionId]. */
class ProfileSubmitTask(
    private val repository: ActionState,
    private val context: Context,
    private val code: MutableState<String>,
    private val sessionId: MutableState<String>,
    private val pending: MutableState<Boolean>,
    private val onSuccess: () -> Unit,
    private val handled: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val loading: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Arguments go in by position, so the code fills the username slot, sessionId the password
     * slot, pending the loading flag, and loading the flag cleared in finally. completion is never
     * read.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        scope.SubmitWithRetryCoroutine(repository, context, code, sessionId, pending, onSuccess, handled, errorMessage, loading)
}
