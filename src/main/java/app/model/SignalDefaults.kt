package app.model

/** Surge pricing signals: whether surge is on, the geohash precision of its zones, and each zone's multiplier. */
data class SignalDefaults(
    val enabled: Boolean,
    val geohashPrecision: Int,
    val zoneMultipliers: Map<String, Double>,
)
