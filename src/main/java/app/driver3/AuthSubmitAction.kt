/*
 * Runs one submission as a coroutine body: it passes countryCode, phoneNumber, deviceId and the
 * current code and token values to authService.reportChat, then clears the loading flag, shows a
 * short toast and calls onSuccess only when that call returned without throwing. The class is
 * itself a suspend function of CoroutineScope, so it can be handed straight to a launch; invoke
 * just runs run.
 */
package app.driver3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.driver2.ChatReportStore

class AuthSubmitAction(
    private val context: Context,
    private val successMessage: String,
    private val failureMessage: String,
    private val onSuccess: Function0<Unit>,
    private val authService: ChatReportStore?,
    private val countryCode: String,
    private val phoneNumber: String,
    private val deviceId: String,
    private val codeState: MutableState<String>,
    private val tokenState: MutableState<String>,
    private val loadingState: MutableState<Boolean>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Also takes a Continuation, which is dropped; the object is built exactly as by the primary
     * constructor.
     */
    constructor(context: Context, successMessage: String, failureMessage: String, onSuccess: Function0<Unit>,
        authService: ChatReportStore?, countryCode: String, phoneNumber: String, deviceId: String,
        codeState: MutableState<String>, tokenState: MutableState<String>, loadingState: MutableState<Boolean>,
        continuation: kotlin.coroutines.Continuation<*>?) :
        this(context, successMessage, failureMessage, onSuccess, authService, countryCode, phoneNumber, deviceId,
            codeState, tokenState, loadingState)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // Any Throwable, including the NullPointerException from a null authService, becomes a
        // failed Result instead of escaping run.
        val result = try {
            val europeanCountryCode = countryCode
            val serviceCountryCode = phoneNumber
            authService!!.reportChat(
                europeanCountryCode, serviceCountryCode, deviceId,
                codeState.value, tokenState.value
            )
            Result.success(Unit)
        } catch (t: Throwable) {
            Result.failure(t)
        }
        // loadingState is cleared on both outcomes, before the toast appears.
        loadingState.value = false
        val isSuccess = result.isSuccess
        Toast.makeText(
            this.context, if (isSuccess) this.successMessage else this.failureMessage, 0
        ).show()
        if (isSuccess) {
            this.onSuccess.invoke()
        }
    }
}
