/*
 * Bundles a token, a ride repository and five UI flags, so one suspend call can run
 * selectActiveRide with persistence enabled.
 */
package app.driver3

import androidx.compose.runtime.MutableState
import app.driver2.RideRepository

private class SyncDriverStatesJob(
    private val token: String,
    private val session: RideRepository,
    private val onlineState: MutableState<Boolean>,
    private val busyState: MutableState<Boolean>,
    private val availableState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
) {
    suspend fun run() {
        // The states are passed as they are, so any writes selectActiveRide makes reach whoever
        // observes them. shouldPersist is fixed to true here.
        selectActiveRide(
            authToken = token,
            session = session,
            onlineState = onlineState,
            busyState = busyState,
            availableState = availableState,
            loadingState = loadingState,
            errorState = errorState,
            shouldPersist = true,
        )
    }
}
