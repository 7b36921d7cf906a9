package app.driver3

import androidx.compose.runtime.MutableState

/** Click action of the phone row's country code picker (index 16): opens it by setting [state]. */
class IndexedStateAction(private val index: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
