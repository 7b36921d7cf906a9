package app.ride

import app.driver2.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

// Combines the driver and ride flows and collects the result into a sync state.
internal class RideSyncLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        concurrent: CoroutineScope,
    ) {
        var action = MenuItemAction(3, null, 1)
        var syncState = SyncState()
        // collect suspends until every combined flow completes or the scope is cancelled, so this
        // call does not return early.
        combine(AppGlobals.driverFlow, AppGlobals.rideFlow, action).collect(syncState)
    }
}
