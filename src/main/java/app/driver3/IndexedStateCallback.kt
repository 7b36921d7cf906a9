package app.driver3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/** Focus callback of the phone field (index 12): keeps whether it has focus in [state]. */
class IndexedStateCallback(private val index: Int, private val state: MutableState<Any?>) : (FocusState) -> Unit {
    override fun invoke(focus: FocusState) {
        state.value = focus.isFocused
    }
}
