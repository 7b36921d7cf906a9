package app.driver3

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import app.driver.ui.submitPhoneNumber

/** Keyboard action that runs the submit helper while the form is enabled. */
class SubmitOnDoneAction(
    private val enabled: Boolean,
    private val context: Context,
    private val onPrimaryAction: (Any?, Any?, Any?) -> Unit,
    private val email: MutableState<String>,
    private val password: MutableState<String>,
    private val error: MutableState<String?>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // A disabled form ignores the key press entirely, so no submit starts and no field or
        // error state changes.
        if (!enabled) return
        submitPhoneNumber(context, onPrimaryAction, email, password, error)
    }
}
