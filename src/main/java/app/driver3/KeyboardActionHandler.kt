/*
 * Adapts a KeyboardFocusHolder into a keyboard-action callback: for any kind, the action scope is
 * ignored and handleImeAction is called on the owner.
 */
package app.driver3

import androidx.compose.foundation.text.KeyboardActionScope
import app.focus.KeyboardFocusHolder

class KeyboardActionHandler(
    val owner: KeyboardFocusHolder,
    val kind: Int
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        // Every kind triggers the same action on the owner.
        when (kind) {
            0 -> owner.handleImeAction()
            1 -> owner.handleImeAction()
            2 -> owner.handleImeAction()
            else -> owner.handleImeAction()
        }
    }
}
