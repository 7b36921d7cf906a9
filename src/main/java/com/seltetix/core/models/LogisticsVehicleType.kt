package com.seltetix.core.models

/** A vehicle class of the logistics fleet (`logistics_vehicles`); fees are in US dollars. */
data class LogisticsVehicleType(
    val id: String = "",
    val name: String = "",
    val description: String? = null,
    val icon: String = "",
    val maxWeightTons: Double? = null,
    val capacityCubicMeters: Double? = null,
    val allowedCategories: List<LogisticsCategory> = emptyList(),
    val baseFeeUSD: Double = 0.0,
    val pricePerKmUSD: Double? = null,
    val pricePerHourUSD: Double? = null,
    val minChargeUSD: Double? = null,
    val sortOrder: Int = 0,
)
