package com.seltetix.core.models

/** A document of the `drivers` collection; the order of the parameters is the one callers pass. */
data class Driver(
    val id: String = "",
    val userNumericId: Long? = null,
    val name: String = "",
    val phoneNumber: String = "",
    val rating: Double = 0.0,
    val totalRides: Int = 0,
    val photoURL: String? = null,
    val vehicle: Vehicle = Vehicle(),
    val currentLocation: Coordinate? = null,
    val geohash: String? = null,
    val status: DriverStatus = DriverStatus.offline,
    val driverWorld: DriverWorld? = null,
    val driverWorlds: List<DriverWorld> = emptyList(),
    val intercityCities: List<String> = emptyList(),
    val currentCity: String = "",
    val fcmToken: String? = null,
    val eligibleRequestTypes: List<String> = emptyList(),
    val kiaType: String? = null,
    val rightsOverridden: Boolean = false,
)
