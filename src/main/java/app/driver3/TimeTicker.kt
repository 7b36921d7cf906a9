package app.driver3

import kotlinx.coroutines.delay

/** Writes the current time into the state every second, forever. */
class TimeTicker : suspend (n0.q0_2) -> Unit {
    /**
     * The loop runs until the coroutine is cancelled. delay is where cancellation takes effect.
     */
    override suspend fun invoke(clock: n0.q0_2) {
        while (true) {
            clock.setValue(System.currentTimeMillis())
            delay(1000L)
        }
    }
}
