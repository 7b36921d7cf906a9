package com.seltetix.core.models

/** A ride product as configured by the backend; `rideKind` "topbox" marks parcel rides. */
data class RideType(
    val id: String = "",
    val name: String = "",
    val icon: String = "",
    val baseFare: Double = 0.0,
    val perKmRate: Double = 0.0,
    val perMinuteRate: Double = 0.0,
    val capacity: Int = 0,
    val estimatedWaitTime: Int = 0,
    val rideDescription: String = "",
    val rideDescriptionAr: String = "",
    val rideKind: String = "",
)
