/*
 * When count rises above previousCount, sets isFlashing to true for 500 ms and then back to false.
 * It always records count as previousCount afterwards, so an equal or lower count never flashes.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FlagPulseCoroutine(private val count: Int, private val previousCount: MutableState<Int>, private val isFlashing: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (count > previousCount.value) {
            isFlashing.value = true
            delay(500L)
            isFlashing.value = false
        }
        previousCount.value = count
    }
}
