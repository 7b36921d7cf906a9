package app.driver3

import androidx.compose.runtime.MutableState

/**
 * Click actions on one state, by kind: 15 clears a text field's state, 27 opens a sheet by
 * raising its flag. No other kind is built.
 */
class StateActionLambda(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            15 -> state.value = ""
            27 -> state.value = true
            else -> throw IllegalArgumentException("StateActionLambda kind $kind")
        }
    }
}
