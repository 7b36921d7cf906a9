/*
 * Moves a map marker in a straight line from locationAnimator to value, setting its position on
 * each frame of a ValueAnimator whose animated value is the progress fraction.
 */
package app.driver3

import android.animation.ValueAnimator
import org.maplibre.android.annotations.Marker
import org.maplibre.android.geometry.LatLng

internal class MarkerAnimationListener(
    val property: Marker,
    val locationAnimator: LatLng,
    val value: LatLng,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(va: ValueAnimator) {
        // animatedValue must be a Float, so the animator has to produce float values.
        val fraction = (va.animatedValue as Float).toDouble()
        // Linear interpolation between the start and end positions
        val latitude = (value.latitude - locationAnimator.latitude) * fraction + locationAnimator.latitude
        // For example, latitudes 10 to 20 at fraction 0.5 give 15.
        val longitude = (value.longitude - locationAnimator.longitude) * fraction + locationAnimator.longitude
        property.setPosition(LatLng(latitude, longitude))
    }
}
