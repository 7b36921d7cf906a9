/*
 * Holds a towed vehicle's details: its type (sedan by default), an optional weight, and AWD and
 * damage flags.
 */
package com.seltetix.core.models

/** The vehicle a towing shipment carries. */
data class LogisticsTowedVehicleDetails(
    val vehicleType: TowedVehicleType = TowedVehicleType.sedan,
    val weightTons: Double? = null,
    val isAWD: Boolean = false,
    val isDamaged: Boolean = false,
) {
    enum class TowedVehicleType { sedan, suv, truck }
}
