package app.driver3

import kotlinx.coroutines.delay

/** Writes the current time into the state every second, forever. */
class TimeTicker : suspend (androidx.compose.runtime.ProduceStateScope<Any?>) -> Unit {
    /**
     * The loop runs until the coroutine is cancelled. delay is where cancellation takes effect.
     */
    override suspend fun invoke(clock: androidx.compose.runtime.ProduceStateScope<Any?>) {
        while (true) {
            clock.value = System.currentTimeMillis()
            delay(1000L)
        }
    }
}
