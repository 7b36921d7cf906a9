package O0

import androidx.compose.ui.hapticfeedback.HapticFeedback

/** Shrunk HapticFeedback type. */
typealias a_2 = HapticFeedback
