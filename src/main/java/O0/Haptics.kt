@file:JvmName("Haptics")

package O0

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** HapticFeedback.performHapticFeedback by the type's value (0 long press, 9 text handle move), for Java callers. */
fun perform(haptics: HapticFeedback, type: Int) {
    haptics.performHapticFeedback(if (type == 0) HapticFeedbackType.LongPress else HapticFeedbackType.TextHandleMove)
}
