package com.seltetix.core.models

/** A point on the map, stored as the map `{latitude, longitude}`. */
data class Coordinate(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
)
