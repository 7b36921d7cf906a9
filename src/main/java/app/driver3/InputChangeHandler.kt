/*
 * Handles a text edit: the new text goes through NumberTextFormatter.format with maxLength, the
 * result is stored in valueState, and errorState is cleared on every edit.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import app.text.NumberTextFormatter

internal class InputChangeHandler(
    private val maxLength: Int,
    private val valueState: MutableState<String?>,
    private val errorState: MutableState<String?>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        val filtered = NumberTextFormatter.format(maxLength, newValue)
        valueState.value = filtered
        errorState.value = null
    }
}
