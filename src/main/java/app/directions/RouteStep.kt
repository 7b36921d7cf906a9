/*
 * One turn-by-turn instruction with its distance, duration, maneuver type and endpoints.
 */
package app.directions

data class RouteStep(
    val instruction: String,
    val distanceMeters: Double,
    val durationSeconds: Double,
    val maneuver: String?,
    val startLatitude: Double,
    val startLongitude: Double,
    val endLatitude: Double,
    val endLongitude: Double
)
