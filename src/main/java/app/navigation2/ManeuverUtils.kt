package app.navigation2

import app.directions.RouteStep
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object ManeuverUtils {
    private const val EARTH_RADIUS_METERS = 6371008.8

    /** Find the step the user is currently on and produce the maneuver info. */
    fun buildManeuver(steps: List<RouteStep>, lat: Double?, lng: Double?): NavManeuver? {
        // With no steps there is no maneuver to report, so callers get null.
        if (steps.isEmpty()) return null
        // Without a known position, measure from the start of the first step.
        val (uLat, uLng) = (lat ?: steps.first().startLatitude) to (lng ?: steps.first().startLongitude)

        // Find the step the user lies along: the smallest detour from its start to its end via the user.
        var bestIdx = 0
        // Strict < keeps the earliest step when two detours are equal.
        var bestDist = Double.MAX_VALUE
        var bestDetour = Double.MAX_VALUE
        for (i in steps.indices) {
            val s = steps[i]
            val d = haversineMeters(uLat, uLng, s.endLatitude, s.endLongitude)
            val detour = haversineMeters(uLat, uLng, s.startLatitude, s.startLongitude) + d -
                haversineMeters(s.startLatitude, s.startLongitude, s.endLatitude, s.endLongitude)
            if (detour < bestDetour) { bestDetour = detour; bestDist = d; bestIdx = i }
        }

        val cur = steps[bestIdx]
        val distanceToManeuver = bestDist
        // Steps of 1 m or less count as done, avoiding division by a near-zero length. The
        // straight-line distance can exceed the step length, hence the clamp. For example, 150 m
        // left on a 300 m, 60 s step gives 0.5 and 30 s.
        val remainingOnStep = if (cur.distanceMeters <= 1.0) 0.0
            else (distanceToManeuver / cur.distanceMeters).coerceIn(0.0, 1.0)
        val remainingDuration = cur.durationSeconds * remainingOnStep
        // The totals are the distance to the current step's end plus every later step in full.
        var remainingDist = distanceToManeuver
        var remainingDur = remainingDuration
        for (i in (bestIdx + 1) until steps.size) {
            remainingDist += steps[i].distanceMeters
            remainingDur += steps[i].durationSeconds
        }

        val kind = inferKind(cur.maneuver.orEmpty(), cur.instruction)
        // The returned instruction depends only on the inferred kind; the step's own text only
        // feeds classification.
        val instruction = defaultInstruction(kind)
        return NavManeuver(
            kind = kind,
            instruction = instruction,
            distanceToManeuverMeters = distanceToManeuver,
            remainingDistanceMeters = remainingDist,
            remainingDurationSeconds = remainingDur,
            stepIndex = bestIdx,
        )
    }

    /** The car navigation's name for [buildManeuver]: the maneuver of the step the driver is on. */
    fun findNextManeuver(steps: List<RouteStep>, lat: Double?, lng: Double?): NavManeuver? = buildManeuver(steps, lat, lng)

    /** Great-circle distance between two coordinates in meters. */
    private fun haversineMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        return atan2(sqrt(a), sqrt(1 - a)) * (2 * EARTH_RADIUS_METERS)
    }

    /** Classifies a step from its maneuver type and instruction text (English or Arabic keywords). */
    private fun inferKind(maneuver: String, instruction: String): ManeuverKind {
        // Dashes and underscores become spaces so types like "turn_slight_left" match the phrases
        // below. The instruction text is only lowercased.
        val normalized = maneuver.replace('-', ' ').replace('_', ' ').lowercase(Locale.ROOT)
        val text = normalized + " " + instruction.lowercase(Locale.ROOT)
        // Order matters: U-turn or roundabout text may also mention left or right, and "slight
        // left" contains "left", so the specific checks come first. Sharp turns map to plain LEFT
        // and RIGHT.
        return when {
            text.contains("uturn") || text.contains("u-turn") || text.contains("استدارة") -> ManeuverKind.UTURN
            text.contains("arrive") || text.contains("destination") || text.contains("وصول") -> ManeuverKind.ARRIVE
            text.contains("roundabout") || text.contains("rotary") || text.contains("دوار") -> ManeuverKind.ROUNDABOUT
            text.contains("sharp left") -> ManeuverKind.LEFT
            text.contains("sharp right") -> ManeuverKind.RIGHT
            text.contains("slight left") -> ManeuverKind.SLIGHT_LEFT
            text.contains("slight right") -> ManeuverKind.SLIGHT_RIGHT
            text.contains("left") || text.contains("يسار") -> ManeuverKind.LEFT
            text.contains("right") || text.contains("يمين") -> ManeuverKind.RIGHT
            text.contains("merge") || text.contains("fork") -> ManeuverKind.MERGE
            else -> ManeuverKind.STRAIGHT
        }
    }

    private fun defaultInstruction(kind: ManeuverKind): String = when (kind) {
        ManeuverKind.UTURN -> "استدر للخلف"
        ManeuverKind.ARRIVE -> "تصل إلى الوجهة"
        ManeuverKind.ROUNDABOUT -> "ادخل الدوار"
        ManeuverKind.LEFT -> "دور يسار"
        ManeuverKind.RIGHT -> "دور يمين"
        ManeuverKind.SLIGHT_LEFT -> "انحرف قليلاً لليسار"
        ManeuverKind.SLIGHT_RIGHT -> "انحرف قليلاً لليمين"
        ManeuverKind.MERGE -> "اندمج مع الطريق"
        ManeuverKind.STRAIGHT -> "استمر مستقيم"
    }

    /**
     * Below 950 m the value rounds to 10 m and negatives clamp to 0, so 947 gives 950. From 950 m
     * it shows kilometres to one decimal, so 1234 gives 1.2. Locale.US keeps the decimal point a
     * period.
     */
    fun formatDistance(meters: Double): String = when {
        meters < 950 -> {
            // Round to nearest 10 m, with minimum 0
            val r = (meters / 10.0).roundToInt() * 10
            "${if (r < 0) 0 else r} م"
        }
        else -> "%.1f كم".format(java.util.Locale.US, meters / 1000.0)
    }
}
