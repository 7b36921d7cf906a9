package app.driver3

import kotlinx.coroutines.CoroutineScope as TaskScope
import app.runtime.ObservableState

/**
 * Clears flag once statuses holds at least one entry. An empty list leaves flag as it is.
 */
class ActiveStatusReset(
    val statuses: ObservableState<List<*>>,
    val flag: ObservableState<Boolean>
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val activeStatuses = DriverScreens.activeStatuses
        if (!statuses.value.isEmpty()) {
            flag.value = false
        }
    }
}
