package com.seltetix.core.models

import com.google.android.gms.maps.model.LatLng

/** A point on the map, stored as the map `{latitude, longitude}`. */
data class Coordinate(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
) {
    /** The point for the map, or null when it is off the globe or the empty (0, 0) point. */
    fun toLatLng(): LatLng? =
        if (latitude in -90.0..90.0 && longitude in -180.0..180.0 && !(latitude == 0.0 && longitude == 0.0)) {
            LatLng(latitude, longitude)
        } else {
            null
        }
}
