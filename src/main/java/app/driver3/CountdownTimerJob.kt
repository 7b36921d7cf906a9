/*
 * Counts a shared state down from 45 to zero, one step per second.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class CountdownTimerJob(private val secondsLeft: MutableState<Int>) {
    suspend fun run() {
        // Resets first, so rerunning the job restarts at 45.
        secondsLeft.value = 45
        while (secondsLeft.value > 0) {
            delay(1000L)
            secondsLeft.value = secondsLeft.value - 1
        }
    }
}
