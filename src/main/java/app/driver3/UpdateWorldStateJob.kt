/*
 * Replaces the shared world state with a copy that holds this job's world and the given shipments,
 * keeping every other field.
 */
package app.driver3

import com.seltetix.core.models.DriverWorld

internal class UpdateWorldStateJob(private val world: DriverWorld) {

    fun update(shipments: List<Any>) {
        val current = DriverLogisticsManager.worldState.value
        DriverLogisticsManager.worldState.value = current.copy(
            currentWorld = world,
            pendingShipments = shipments
        )
    }
}
