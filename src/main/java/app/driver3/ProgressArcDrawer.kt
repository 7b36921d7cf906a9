/*
 * Draws a circular progress ring: a faint full circle as the track, then an arc in arcColor drawn
 * over it.
 */
package app.driver3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

class ProgressArcDrawer(
    val style: ThemeColors,
    val arcColor: Color,
    val progress: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Converted from dp for the current density; the track and the arc share this width.
            val strokeWidth = 3.dp.toPx()
            val bgColor = style.neutral.copy(alpha = 0.15f)
            drawCircle(
                color = bgColor,
                style = Stroke(width = strokeWidth)
            )
            // Starts at -90° (12 o'clock) and sweeps clockwise by progress × 360, so 0.25 covers a
            // quarter turn and 0.5 half.
            drawArc(
                color = arcColor,
                startAngle = -90f,
                sweepAngle = progress * 360f,
                useCenter = false,
                style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
            )
        }

    }
}
