/*
 * Fetches a driver by id. If the fetch succeeds and the driver has no driverWorld and an empty
 * driverWorlds list, the given list is written as its worlds. Failures in both repository calls
 * are caught by runCatching and dropped.
 */
package app.driver3

import com.seltetix.core.models.Driver
import com.seltetix.core.models.DriverWorld
import kotlinx.coroutines.CoroutineScope

suspend fun DriverWorldLoader(scope: CoroutineScope, id: String, list: List<DriverWorld>) {
    val repository = AppServices.driverRepository
    val result = kotlin.runCatching { repository.fetchDriver(id) }
    var driver: Driver? = null
    if (result.isSuccess) {
        driver = result.getOrNull()
    }
    // Stops here if the fetch threw or returned null.
    driver = driver ?: return
    // Only a driver without any assigned world gets the given worlds
    if (driver.driverWorld == null && driver.driverWorlds.isEmpty()) kotlin.runCatching { repository.updateDriverWorlds(id, list) }
}
