package com.seltetix.core.models

/** A place of high demand; a weight of 0 or less still shows, a zero coordinate does not. */
data class DemandHotspot(
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val weight: Double = 0.0,
    val label: String = "",
) {
    val hasValidCoordinate: Boolean
        get() = lat in -90.0..90.0 && lng in -180.0..180.0 && !(lat == 0.0 && lng == 0.0)

    /** The weight for ordering hotspots, a negative one counting as 0. */
    val normalizedWeight: Double
        get() = weight.coerceAtLeast(0.0)
}
