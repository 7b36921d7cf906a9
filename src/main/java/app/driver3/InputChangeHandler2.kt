package app.driver3

import androidx.compose.runtime.MutableState
import app.ui.common.DateScreens

/** Stores the formatted input unless keepText is set, then clears the pending value. */
class InputChangeHandler2(
    val keepText: Boolean,
    val query: MutableState<String?>,
    val pendingQuery: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(input: String) {
        if (!keepText) query.value = DateScreens.formatInput(input)
        // The pending value is cleared even when keepText leaves the query untouched.
        pendingQuery.value = null
    }
}
