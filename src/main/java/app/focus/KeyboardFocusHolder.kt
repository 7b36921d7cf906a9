package app.focus

import androidx.compose.ui.focus.FocusManager

/** Holds the focus of a form so an IME action can end the editing. */
class KeyboardFocusHolder(private val focusManager: FocusManager) {
    /** The IME action ends the editing: focus leaves the field and the keyboard hides. */
    fun handleImeAction() {
        focusManager.clearFocus()
    }
}
