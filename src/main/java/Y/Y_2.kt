package Y

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

/** KeyboardActions under its shrunk name, as called: onDone, an unused slot and the $default mask (62: only onDone). */
object Y_2 {
    operator fun invoke(onDone: ((KeyboardActionScope) -> Unit)?, unused: Any?, mask: Int): KeyboardActions =
        KeyboardActions(onDone = onDone)
}
