package app.driver3

import com.google.android.gms.maps.model.LatLng

// A run of points drawn in a single color.
data class ColoredSegment(
    val points: List<LatLng>,
    val colorArgb: Int,
)
