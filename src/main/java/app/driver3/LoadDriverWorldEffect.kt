package app.driver3

import app.driver2.DriverWorldFlowBlock
import com.seltetix.core.models.DriverWorld
import kotlinx.coroutines.CoroutineScope

// Follows the world updates for [driverId] and hands each one to the collector.
class LoadDriverWorldEffect(
    private val driverId: String,
    private val driverWorld: DriverWorld?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The repository is read from the store each time the effect runs, not fixed at
        // construction.
        val repository = DriverWorldStore.repository
        R7.m_2.f(
            R7.m_2.g(R7.m_2.d(DriverWorldFlowBlock(repository, driverId, null))),
            DriverWorldCollector(driverWorld, null),
        )
    }
}
