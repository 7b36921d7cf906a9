/*
 * Guards a send-code request using state that it shares with its caller.
 */
package app.driver3

import android.content.Context
import app.driver2.ActionState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class SendCodeAction(
    private val repository: ActionState,
    private val phoneNumber: String,
    private val phoneState: MutableState<String>,
    private val isSending: MutableState<Boolean>,
    private val isSent: MutableState<Boolean>,
    private val isVerifying: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val onSuccess: () -> Unit,
    private val context: Context
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Returns with no state change when the entered phone in phoneState, not the phoneNumber
        // field, is blank, or when a send is running or has already finished.
        if (phoneState.value.isBlank()) return
        if (isSending.value || isSent.value) {
            return
        }
    }
}
