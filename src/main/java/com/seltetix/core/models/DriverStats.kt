package com.seltetix.core.models

/**
 * The driver's ride statistics: completed and cancelled rides, the shares derived from them and
 * the mean passenger rating.
 */
data class DriverStats(
    val totalRides: Int = 0,
    val avgEta: Double = 0.0,
    val avgEnd: Double = 0.0,
    val cancelRate: Double = 0.0,
    val rating: Double = 0.0,
    val cancelled: Int = 0,
)
