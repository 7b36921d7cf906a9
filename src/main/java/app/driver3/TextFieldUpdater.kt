/*
 * Acts as one callback type whose behaviour is chosen by kind. Kinds 0 to 5 store the input string
 * in state. Kind 6 ignores the input and flips a boolean state. Any other kind treats the input as
 * a LazyListScope and emits the list held in state.
 */
package app.driver3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class TextFieldUpdater(val kind: Int, val state: MutableState<*>) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (kind) {
            // The input must be a String; a null or any other type makes the cast throw.
            0 -> (state as MutableState<Any?>).value = input as String
            1 -> (state as MutableState<Any?>).value = input as String
            2 -> (state as MutableState<Any?>).value = input as String
            3 -> (state as MutableState<Any?>).value = input as String
            4 -> (state as MutableState<Any?>).value = input as String
            5 -> (state as MutableState<Any?>).value = input as String
            6 -> (state as MutableState<Boolean>).value = !(state.value as Boolean)
            else -> {
                // Builds the notification list content of a LazyColumn
                val lazyScope = input as LazyListScope
                val value = state.value as List<Any>
                val keyOf = ThemeStateDefaults(18)
                val size = value.size
                val itemKey = ItemBuilder(18, keyOf, value)
                val contentType = ItemKeyLambda(14, value)
                val renderer = HistoryItemRenderer(4, value)
                // Each position takes its key from itemKey and its content type from contentType,
                // and the renderer built with kind 4 draws it through its notification branch. A
                // footer item follows the last entry.
                lazyScope.items(size, itemKey, contentType) { index -> renderer(this, index) }
                lazyScope.item(content = RideComposables.listFooter)
            }
        }
    }
}
