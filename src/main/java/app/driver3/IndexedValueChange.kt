package app.driver3

import androidx.compose.runtime.MutableState

/** Value change of the phone field (index 4): keeps digits and "+" in [value] and clears [error]. */
class IndexedValueChange(private val index: Int, private val value: MutableState<Any?>, private val error: MutableState<Any?>) : (String) -> Unit {
    override fun invoke(text: String) {
        value.value = text.filter { it.isDigit() || it == '+' }
        error.value = null
    }
}
