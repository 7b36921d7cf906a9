/*
 * Animator listener that sets each polygon's alpha to its target alpha from the map holder times
 * the animated value. A polygon with no target gets alpha zero.
 */
package app.driver3

import android.animation.ValueAnimator
import org.maplibre.android.annotations.Polygon

class PolygonFadeListener(
    private val polygons: List<Polygon>,
    private val fadeOwner: DriverMapHolder,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                val progress = animator.animatedValue as Float
                // The animated value must be a Float, or the cast throws. In this branch the
                // product is not clamped.
                polygons.forEach { polygon -> polygon.alpha = (fadeOwner.hotspotTargetAlphas[polygon] ?: 0f) * progress }
            }
            else -> {
                val alphaMultiplier = animator.animatedValue as Float
                // Here the product is clamped to 0..1, so a multiplier of 1.5 on a target of 0.8
                // gives 1.0, not 1.2.
                polygons.forEach { polygon -> polygon.alpha = ((fadeOwner.hotspotTargetAlphas[polygon] ?: 0f) * alphaMultiplier).coerceIn(0f, 1f) }
            }
        }
    }
}
