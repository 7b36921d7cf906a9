package app.driver.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.MutableState
import app.driver2.AuthErrorType

/**
 * Sends the typed phone number on to [onSubmit] with the screen's activity, in international form:
 * a number without "+" or "00" gets the dial code saved at first launch (Iraq's when none). An
 * invalid number sets [error] instead; a press while [loading] is set does nothing.
 */
@Suppress("UNCHECKED_CAST")
fun submitPhoneNumber(context: Context, onSubmit: (Context, Activity, String) -> Unit, loading: MutableState<*>, phone: MutableState<*>, error: MutableState<String?>) {
    val busy = loading as MutableState<Boolean>
    if (busy.value) return
    val typed = (phone.value as String?).orEmpty().trim()
    val digits = typed.filter { it in '0'..'9' }
    val number = when {
        typed.startsWith("+") -> "+$digits"
        digits.startsWith("00") -> "+" + digits.drop(2)
        else -> (context.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE).getString("driver.auth.countryDialCode", null) ?: "+964") + digits.trimStart('0')
    }
    if (!Regex("\\+[1-9][0-9]{6,14}").matches(number)) {
        error.value = AuthErrorType.INVALID_PHONE_NUMBER.message
        return
    }
    val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as Activity? ?: return
    error.value = null
    busy.value = true
    onSubmit(context, activity, number)
}
