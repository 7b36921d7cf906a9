/*
 * Plays a pulse on a float Animatable. It snaps to 1, grows to 1.14 over a 140 ms eased tween,
 * then springs back to 1 with an underdamped, bouncy spring.
 */
package app.driver3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

internal suspend fun Animatable<Float, AnimationVector1D>.PulseAnimation() {
    snapTo(1f)
    animateTo(
        1.14f,
        tween(durationMillis = 140, easing = FastOutSlowInEasing),
    )
    animateTo(
        1f,
        spring(dampingRatio = 0.45f, stiffness = 380f),
    )
}
