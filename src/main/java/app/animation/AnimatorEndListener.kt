package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.driver3.DriverMapHolder
import org.maplibre.android.annotations.Polygon

/**
 * Kind 3 of the map's animator listeners: once the hotspot fade-out ends, its [polygons] are taken
 * off the holder's map.
 */
class AnimatorEndListener(
    @Suppress("unused") private val kind: Int,
    private val polygons: List<Polygon>,
    private val holder: DriverMapHolder,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        for (polygon in polygons) {
            holder.map.removePolygon(polygon)
        }
    }
}
