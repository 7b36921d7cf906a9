/*
 * Suspending contract that handles a StartRideAction toward a NavigationTarget and may return a
 * result.
 */
package app.sync

import app.menu.MenuStatus
import app.menu.StartRideAction
import app.navigation.NavigationTarget

interface RemoteRequestHandler : MenuStatus {
    suspend fun handle(startRideActionserviceRequest: StartRideAction, target: NavigationTarget): Any?
}
