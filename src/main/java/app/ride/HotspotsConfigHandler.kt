/*
 * On each hotspots config, null included, ignores the value and refreshes the owner.
 */
package app.ride

import com.seltetix.core.models.DemandHotspotsConfig

class HotspotsConfigHandler(val owner: HomeScreen) : suspend (DemandHotspotsConfig?) -> Unit {
    override suspend fun invoke(config: DemandHotspotsConfig?) {
        owner.refresh()
    }
}
