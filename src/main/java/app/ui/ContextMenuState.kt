/*
 * Keeps the menu status in a compose state that starts at ClosedStatus; equality, hashing and the
 * string form all read the current status.
 */
package app.ui

import runtime.ComposeUtils

class ContextMenuState {

    val state = ComposeUtils.stateOf(ClosedStatus)

    override fun equals(other: Any?): Boolean {
        return (other === this) ||
            (other is ContextMenuState && (other.state.value as MenuStatus) == (state.value as MenuStatus))
    }

    override fun hashCode(): Int {
        return (state.value as MenuStatus).hashCode()
    }

    override fun toString(): String {
        return "ContextMenuState(status=${state.value as MenuStatus})"
    }
}
