/*
 * Sets graphics-layer values on the scope from an animated progress value, in one of two modes.
 */
package app.driver3

/**
 * Mode 0 scales up and fades out. Any other mode sets only the scale.
 */
class GraphicsLayerScale(private val progress: androidx.compose.animation.core.Animatable<Float, *>, private val mode: Int) : Function1<G0.J_2, Unit> {
    override fun invoke(scope: G0.J_2) {
        when (mode) {
            0 -> {
                val fraction = (progress.value as Number).toFloat()
                // Fraction 0 gives scale 1 and 0.6 for alpha; fraction 1 gives scale 2.1 and 0.
                val scale = 1f + fraction * 1.1f
                scope.scaleX = scale
                scope.scaleY = scale
                scope.alpha = (1f - fraction) * 0.6f
            }
            else -> {
                // Scale equals progress directly, so progress 0.5 gives half size. Alpha is left
                // unchanged.
                scope.scaleX = (progress.value as Number).toFloat()
                scope.scaleY = (progress.value as Number).toFloat()
            }
        }
    }
}
