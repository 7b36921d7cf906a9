/*
 * Offers awaitClose as a static call: it suspends the producer until its channel closes, then runs
 * block.
 */
package channels

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Invented holder of kotlinx.coroutines.channels awaitClose. */
object ChannelAwaiter {
    @JvmStatic suspend fun awaitClose(scope: ProducerScope<*>, block: () -> Unit) = scope.awaitClose(block)
}
