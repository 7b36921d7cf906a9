package com.seltetix.core.models

import java.util.Date

/** The demand hotspots per city, keyed by city name. */
data class DemandHotspotsConfig(
    val updatedAt: Date? = null,
    val cities: Map<String, List<DemandHotspot>> = emptyMap(),
) {
    val allHotspots: List<DemandHotspot> get() = cities.values.flatten()

    /** The hotspots of [city], matched without regard to case or surrounding spaces. */
    fun hotspotsForCity(city: String?): List<DemandHotspot> {
        val key = city?.trim().orEmpty()
        if (key.isEmpty()) return emptyList()
        return cities[key] ?: cities.entries.firstOrNull { it.key.equals(key, ignoreCase = true) }?.value.orEmpty()
    }
}
