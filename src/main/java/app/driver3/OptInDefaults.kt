package app.driver3

import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Invented holder the earnings refresh (RideActions) reads before it launches DriverEarningsCoroutine:
 * the haptic type that refresh plays, HapticFeedbackType.LongPress, by its Int (a value class's hash is its
 * value). Guess from the caller: the read is only for the holder's initialisation.
 */
object OptInDefaults {
    @JvmField val mode: Int = HapticFeedbackType.LongPress.hashCode()
}
