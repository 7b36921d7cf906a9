package app.driver3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ClockTickerCoroutine(
    private val clockState: MutableState<Long?>,
) {
    // Refreshes the current time once per second until cancelled.
    suspend operator fun invoke() {
        while (true) {
            clockState.value = System.currentTimeMillis()
            // Cancellation takes effect at delay. Each write adds to the interval, so ticks drift
            // slightly.
            delay(1000L)
        }
    }
}
