package app.driver3

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

/** Keyboard "done" of the phone field: submits the typed number while the form is enabled (SubmitOnDoneAction). */
@Suppress("UNCHECKED_CAST")
class PhoneDoneAction(
    private val enabled: Boolean,
    private val context: Context,
    private val onSubmit: Function3<Any?, Any?, Any?, Any?>,
    private val phone: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val loading: MutableState<Any?>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) =
        SubmitOnDoneAction(enabled, context, onSubmit as (Any?, Any?, Any?) -> Unit, loading as MutableState<String>, phone as MutableState<String>,
            error as MutableState<String?>).invoke(scope)
}
