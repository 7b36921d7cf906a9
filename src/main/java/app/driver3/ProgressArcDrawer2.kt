/*
 * Draws a circular progress ring with a 5dp round-capped stroke. A faint full circle forms the
 * track, and an arc in the full colour on top of it covers the progress fraction.
 */
package app.driver3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class ProgressArcDrawer2(
    private val progress: Float,
    private val color: Color
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val stroke = Stroke(width = with(drawScope) { 5.dp.toPx() }, cap = StrokeCap.Round)
        drawScope.drawArc(
            color = color.copy(alpha = 0.14f),
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            style = stroke
        )
        // The arc starts at -90 degrees, the top of the circle, and sweeps clockwise, so a
        // progress of 0.25 gives a 90 degree arc ending at the right-hand side.
        drawScope.drawArc(
            color = color,
            startAngle = -90f,
            sweepAngle = 360f * progress,
            useCenter = false,
            style = stroke
        )
    }

}
