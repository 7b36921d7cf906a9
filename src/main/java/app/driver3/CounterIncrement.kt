/*
 * Adds one to the integer held in this Compose state.
 */
package app.driver3

import androidx.compose.runtime.MutableState

internal suspend fun MutableState<Int>.CounterIncrement() {
    value = value + 1
}
