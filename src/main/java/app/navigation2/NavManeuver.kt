/*
 * Holds one located maneuver: its kind, instruction, distance to it, remaining route totals and
 * step index.
 */
package app.navigation2

data class NavManeuver(
    val kind: ManeuverKind,
    val instruction: String,
    val distanceToManeuverMeters: Double,
    val remainingDistanceMeters: Double,
    val remainingDurationSeconds: Double,
    val stepIndex: Int,
)
