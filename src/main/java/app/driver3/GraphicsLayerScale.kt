package app.driver3

class GraphicsLayerScale(private val progress: I.d_2, private val mode: Int) : Function1<G0.J_2, Unit> {
    override fun invoke(scope: G0.J_2) {
        when (mode) {
            0 -> {
                val fraction = (progress.d() as Number).toFloat()
                // Fraction 0 gives scale 1 and 0.6 for alpha; fraction 1 gives scale 2.1 and 0.
                val scale = 1f + fraction * 1.1f
                scope.scaleX = scale
                scope.scaleY = scale
                scope.alpha = (1f - fraction) * 0.6f
            }
            else -> {
                scope.scaleX = (progress.d() as Number).toFloat()
                scope.scaleY = (progress.d() as Number).toFloat()
            }
        }
    }
}
