/*
 * Pairs a demand hotspot with an optional distance in kilometres.
 */
package app.driver3

import com.seltetix.core.models.DemandHotspot

data class DemandAreaItem(
    val hotspot: DemandHotspot,
    val distanceKm: Double?
)
