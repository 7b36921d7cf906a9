package com.seltetix.core.models

/**
 * The driver's earnings of today and of this week; the weekly lists hold seven days, Monday first.
 */
data class DriverEarnings(
    val todayEarnings: Double = 0.0,
    val todayTrips: Int = 0,
    val todayOnlineHours: Double = 0.0,
    val weeklyEarnings: List<Double> = List(7) { 0.0 },
    val weeklyRides: List<Int> = List(7) { 0 },
    val weeklyHours: List<Double> = List(7) { 0.0 },
    val acceptanceRate: Double = 0.0,
    val rating: Double = 0.0,
) {
    val totalWeeklyEarnings: Double get() = weeklyEarnings.sum()
    val totalWeeklyTrips: Int get() = weeklyRides.sum()
    val totalWeeklyOnlineHours: Double get() = weeklyHours.sum()
}
