package app.driver3

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import app.driver.ui.submitPhoneNumber

/** Keyboard "done" of the phone field: submits the typed number while the form is enabled. */
@Suppress("UNCHECKED_CAST")
class PhoneDoneAction(
    private val enabled: Boolean,
    private val context: Context,
    private val onSubmit: Function3<Any?, Any?, Any?, Any?>,
    private val phone: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val loading: MutableState<Any?>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        if (!enabled) return
        submitPhoneNumber(context, onSubmit as (Context, Activity, String) -> Unit, loading, phone, error as MutableState<String?>)
    }
}
