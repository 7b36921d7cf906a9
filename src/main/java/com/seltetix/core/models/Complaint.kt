package com.seltetix.core.models

import java.util.Date

/** A document of `complaints`: a driver's complaint about a ride's passenger. */
data class Complaint @JvmOverloads constructor(
    val id: String = "",
    val rideId: String = "",
    val driverId: String = "",
    val driverName: String? = null,
    val passengerId: String? = null,
    val passengerName: String? = null,
    val reason: String = "",
    val phone: String = "",
    val status: String = "pending",
    val createdAt: Date = Date(),
)
