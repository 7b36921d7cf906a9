/*
 * Plays one pulse on the given float Animatable, rising from just above zero to 1 over 500 ms,
 * then snapping back to 0.
 */
package app.driver3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class FadeInOutLambda(
    private val animatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        animatable.snapTo(0.01f)
        animatable.animateTo(
            1f,
            tween(durationMillis = 500),
        )
        // This reset is skipped if the coroutine is cancelled during animateTo, which then throws.
        animatable.snapTo(0f)
    }
}
