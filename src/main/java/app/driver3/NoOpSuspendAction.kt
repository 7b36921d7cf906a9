/*
 * A suspend action whose body returns at once without reading or changing anything.
 */
package app.driver3

import app.driver2.ActionState
import kotlinx.coroutines.CoroutineScope

internal class NoOpSuspendAction(
    private val sessionRepository: ActionState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
