package app.driver2

/** One location fix: position, accuracy in metres (NaN when unknown) and time in ms since boot. */
data class GpsFix(
    val latitude: Double,
    val longitude: Double,
    val accuracyMeters: Double,
    val elapsedRealtimeMs: Long,
)
