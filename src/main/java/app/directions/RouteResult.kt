/*
 * Immutable route geometry, totals, optional per-segment traffic annotations in km/h, and
 * turn-by-turn steps.
 */
package app.directions

import com.google.android.gms.maps.model.LatLng

data class RouteResult(
    val points: List<LatLng>,
    val distanceMeters: Int,
    val durationSeconds: Int,
    val congestion: List<String>? = null,
    val maxSpeedsKph: List<Double?>? = null,
    val typicalSpeedsKph: List<Double?>? = null,
    val steps: List<RouteStep> = emptyList()
)
