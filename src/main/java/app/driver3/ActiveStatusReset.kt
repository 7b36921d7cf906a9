/*
 * Sets the flag state to false whenever the statuses state holds a non-empty list; with an empty
 * list the flag keeps its value.
 */
package app.driver3

import kotlinx.coroutines.CoroutineScope as TaskScope
import androidx.compose.runtime.MutableState

class ActiveStatusReset(
    val statuses: MutableState<List<*>>,
    val flag: MutableState<Boolean>
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val activeStatuses = activeStatuses
        if (!statuses.value.isEmpty()) {
            flag.value = false
        }
    }
}
