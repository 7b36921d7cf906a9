package app.driver3

import app.driver2.ServiceRidesCollector
import app.driver2.ShipmentRepository
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.LogisticsServiceType

/**
 * Observes the driver store for the given service type and applies every emission to [world].
 */
suspend fun ServiceTypeLoader(
    type: LogisticsServiceType,
    world: DriverWorld,
) {
    // Every value the collector yields for type is handed to UpdateWorldStateJob with the same
    // world.
    R7.m_2.f(
        R7.m_2.g(
            R7.m_2.d(
                ServiceRidesCollector(
                    store = ShipmentRepository(),
                    serviceType = type,
                )::collect,
            ),
        ),
    ) { free ->
        UpdateWorldStateJob(world).update(free)
    }
}
