package app.util

import android.graphics.Color

/**
 * The colour of a route piece with congestion [level]: low and unknown keep the route's own
 * [baseColor]; moderate, heavy and severe traffic are drawn orange, red and dark red.
 */
fun severityColor(baseColor: Int, level: String): Int = when (level) {
    "moderate" -> Color.rgb(255, 149, 0)
    "heavy" -> Color.rgb(255, 59, 48)
    "severe" -> Color.rgb(143, 36, 71)
    else -> baseColor
}
