/*
 * Sets the incentives state to data fetched for the driver, or to the current state with loading
 * cleared if the name is null or the fetch throws.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class LoadProfileCoroutine(
    private val driverName: String?,
    private val state: MutableState<DriverIncentivesUiState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.value = if (driverName == null) {
            state.value.clearLoading()
        } else {
            runCatching { DriverIncentivesRepository.fetch(driverName!!) }
                .getOrElse { state.value.clearLoading() }
        }
    }
}
