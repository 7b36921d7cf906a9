/*
 * Provides a modifier that scales an element down while its interaction source reports a press,
 * then animates it back to full size on release.
 */
package app.driver3

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

// Shrinks the element to pressedScale while it is pressed
fun Modifier.pressScale(
    interactionSource: MutableInteractionSource,
    pressedScale: Float
): Modifier = composed {
    // The pressed state comes from the given interaction source, so it must be the same instance
    // the clickable element uses, or no press is seen.
    val isPressed by interactionSource.collectIsPressedAsState()
    // Switching between pressedScale and 1f animates over 120 ms instead of jumping.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) pressedScale else 1f,
        animationSpec = tween(120),
        label = "pressScale"
    )
    // Scaling in the graphics layer changes only drawing, not layout, so neighbouring elements do
    // not move.
    graphicsLayer {
        scaleX = scale
        scaleY = scale
    }
}
