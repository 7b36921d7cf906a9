/*
 * Holds Compose state references and a result for a suspended call. invokeSuspend stores the
 * resumed value, sets the sign bit of label, then calls DriverScreens.selectActiveRide with null
 * arguments and a false flag.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

 class ResumeContinuation(
    var stateOne: MutableState<Boolean>? = null,
    var stateFlow: State<*>? = null,
    var stateTwo: MutableState<Boolean>? = null,
    var stateThree: MutableState<Boolean>? = null,
    var stateFour: MutableState<Boolean>? = null,
    var flag: Boolean = false,
    var result: Any? = null,
    var label: Int = 0
) {
    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return DriverScreens.selectActiveRide(null, null, null, null, null, null, null, false)
    }
}
