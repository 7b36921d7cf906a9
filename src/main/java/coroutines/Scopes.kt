/*
 * Runs a suspending block in a child scope and returns its result only after every coroutine the
 * block started has finished.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Invented holder of kotlinx.coroutines coroutineScope(block). */
object Scopes {
    @JvmStatic suspend fun <R> withScope(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
}
