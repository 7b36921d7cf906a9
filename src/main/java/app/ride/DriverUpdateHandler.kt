/*
 * Suspend callback for driver updates that ignores the value and refreshes the owner.
 */
package app.ride

import com.seltetix.core.models.Driver

class DriverUpdateHandler(val owner: HomeScreen) : suspend (Driver?) -> Unit {
    override suspend fun invoke(driver: Driver?) {
        owner.refresh()
    }
}
