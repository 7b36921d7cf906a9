package app.widget

/**
 * Tap timing of a view's touch listener (TouchDebounceListener, opcode 1): on each tap the listener
 * clears [recentTap] when the last tap is more than 300 ms back, calls [handleTap], then marks this tap.
 * A tap that comes while [recentTap] still holds is the second of a double tap and runs [onDoubleTap].
 */
class TapTimingTracker(private val onDoubleTap: () -> Unit) {
    @JvmField var lastTapTime: Long = 0L
    @JvmField var recentTap: Boolean = false

    fun handleTap() {
        if (recentTap) onDoubleTap()
    }
}
