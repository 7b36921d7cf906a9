package app.driver3

import com.seltetix.core.models.DriverWorld
import com.seltetix.driver.R

/** The string resource naming [world] in the vehicle type list (the same names its rows show). */
fun getWorldLabelRes(world: DriverWorld): Int = when (world) {
    DriverWorld.taxi -> R.string.world_taxi
    DriverWorld.shipping -> R.string.world_shipping
    DriverWorld.crane -> R.string.world_crane
    DriverWorld.kia, DriverWorld.lifting, DriverWorld.delivery -> R.string.world_delivery
    DriverWorld.airport -> R.string.world_airport
    DriverWorld.tuktuk -> R.string.world_tuktuk
}
