package app.driver3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.driver2.SessionManager
import app.driver2.SupportInbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends the account sheet's request to the driver's support conversation: the chosen topic, the
 * typed text and who is asking. Without a topic, or while a send runs, it does nothing. On success
 * the sheet is cleared and closed; on failure the error is shown and the sheet stays.
 */
fun submitSupportRequest(
    scope: CoroutineScope,
    sessionManager: SessionManager,
    name: String,
    email: String,
    role: String,
    source: String,
    context: Context,
    phone: String,
    vehicleNumber: String,
    onDismiss: () -> Unit,
    selectedOption: MutableState<String?>,
    inputText: MutableState<String>,
    isSubmitting: MutableState<Boolean>
) {
    val topic = selectedOption.value ?: return
    if (isSubmitting.value) return
    isSubmitting.value = true
    val text = listOf(
        "[$topic] ${inputText.value.trim()}",
        listOf(name, phone, email).filter { it.isNotBlank() }.joinToString(" · "),
        listOf("$role/$source", vehicleNumber).filter { it.isNotBlank() }.joinToString(" · ")
    ).joinToString("\n")
    scope.launch {
        runCatching { SupportInbox().sendMessage(text) }
            .onSuccess {
                inputText.value = ""
                selectedOption.value = null
                onDismiss()
            }
            .onFailure { Toast.makeText(context, it.message ?: "", Toast.LENGTH_SHORT).show() }
        isSubmitting.value = false
    }
}
