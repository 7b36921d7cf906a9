package com.seltetix.core.models

import java.util.Date

/** A named place: `{id, address, coordinate{latitude, longitude}, timestamp}`. */
data class Location(
    val id: String = "",
    val address: String = "",
    val coordinate: Coordinate = Coordinate(),
    val timestamp: Date = Date(),
)
