/*
 * Sets the target state to null when DriverUiHelpers.getBooleanValue reads the checked state as
 * false, and otherwise leaves the target unchanged.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import app.driver.ui.DriverUiHelpers

class ClearEmptyValueAction(
    private val checkedState: MutableState<Boolean>,
    private val targetState: MutableState<Any?>
) {
    suspend fun run() {
        if (!DriverUiHelpers.getBooleanValue(checkedState)) {
            targetState.value = null
        }
    }

}
