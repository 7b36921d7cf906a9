package com.seltetix.core.models

/** The service a driver works in; stored by name in `driverWorld` and `driverWorlds`. */
enum class DriverWorld {
    taxi, airport, tuktuk, kia, delivery, shipping, crane, lifting;

    /** Every service but lifting (loading help) is driven, so its registration asks for a vehicle. */
    val requiresVehicle: Boolean get() = this != lifting
}
