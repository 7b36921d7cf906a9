/*
 * Draws a fare scale inside a BoxWithConstraints: a rounded gradient track, a fixed centre tick,
 * and a circular marker whose horizontal position comes from widthFactor. The constructor fixes
 * the colours and the position. invoke must be called as an extension on BoxWithConstraintsScope,
 * so it can read maxWidth and constraints and align its three children within that box. The
 * children are drawn in order, so the marker paints over the tick and the track.
 */
package app.driver3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class FareBarsContent(
    private val startColor: Color,
    private val endColor: Color,
    private val widthFactor: Float,
    private val labelColor: Color,
) {
    @Composable
    fun BoxWithConstraintsScope.invoke() {
        // Available width in dp, or infinity when the width is unbounded
        val containerWidth = if (constraints.hasBoundedWidth) {
            maxWidth.value
        } else {
            Float.POSITIVE_INFINITY
        }

        // The track fills the width and is 12 dp tall. The gradient runs from startColor through
        // two quarter-alpha stops to endColor, so the middle of the bar is faint.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(12.dp)
                .align(Alignment.CenterStart)
                .clip(RoundedCornerShape(999.dp))
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            startColor,
                            startColor.copy(alpha = 0.25f),
                            endColor.copy(alpha = 0.25f),
                            endColor,
                        ),
                    ),
                ),
        )

        // The tick stays centred whatever widthFactor is, which marks the midpoint of the track.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .width(2.dp)
                .height(18.dp)
                .background(MaterialTheme.colorScheme.onSurface),
        )

        // The offset subtracts the marker's own 20 dp, so a factor of 1 puts its right edge at the
        // box edge. For example, maxWidth 300 with factor 0.5 gives (300 - 20) * 0.5 = 140 dp.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset(x = ((containerWidth - 20f) * widthFactor).dp, y = 0.dp)
                .size(20.dp)
                .clip(CircleShape)
                .background(labelColor)
                .border(3.dp, Color.White, CircleShape),
        )
    }
}
