package app.driver3

import app.driver2.DriverRepository
import com.seltetix.core.models.DriverWorld

/**
 * Writes the driver's worlds given by their stored names; names that are no world are left out,
 * and an empty result writes nothing (as [DriverRepository.updateDriverWorlds] does).
 */
@JvmName("updateDriverWorldNames")
suspend fun DriverRepository.updateDriverWorlds(driverId: String, worldNames: List<String>) =
    updateDriverWorlds(driverId, worldNames.mapNotNull { name -> DriverWorld.entries.firstOrNull { it.name == name } })
