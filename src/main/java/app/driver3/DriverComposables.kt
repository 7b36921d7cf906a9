package app.driver3

import androidx.compose.runtime.MutableState

/** Readers of the rating screen's remembered states. */
object DriverComposables {
    /** The rating chosen so far (1 to 5; 0 before any). */
    @JvmStatic
    fun getRating(state: MutableState<Int>): Int = state.value
}
