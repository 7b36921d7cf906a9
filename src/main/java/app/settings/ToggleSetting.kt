package app.settings

import kotlinx.coroutines.flow.MutableStateFlow

/** An on/off setting the car home screen flips (its action 2); off until flipped. */
object ToggleSetting {
    val state = MutableStateFlow(false)

    fun isEnabled(): Boolean = state.value
}
