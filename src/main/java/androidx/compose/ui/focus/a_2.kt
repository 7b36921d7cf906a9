package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** Shrunk FocusChangedModifierKt. */
object a_2 {
    /**
     * The callback receives the new FocusState each time focus changes on this element.
     */
    @JvmStatic fun b(m: Modifier, onFocusChanged: (FocusState) -> Unit): Modifier = m.onFocusChanged(onFocusChanged)
}
