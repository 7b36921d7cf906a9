package app.driver3

// A run of points drawn in a single color.
data class ColoredSegment(
    val points: List<LatLng>,
    val colorArgb: Int,
)
