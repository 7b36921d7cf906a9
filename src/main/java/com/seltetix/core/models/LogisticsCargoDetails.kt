package com.seltetix.core.models

/** The goods a cargo shipment carries. */
data class LogisticsCargoDetails(
    val weightTons: Double = 0.0,
    val cargoType: CargoType = CargoType.general,
    val requiresLoadingHelp: Boolean = false,
) {
    enum class CargoType { general, fragile, refrigerated }
}
