/*
 * Springs three dots to 1.0 in turn; each animateTo suspends until its spring settles, so the next
 * dot starts only then.
 */
package app.driver3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

class DotPulseAnimation(
    private val firstDot: Animatable<Float, AnimationVector1D>,
    private val secondDot: Animatable<Float, AnimationVector1D>,
    private val thirdDot: Animatable<Float, AnimationVector1D>
) {
    suspend fun run() {
        this.firstDot.animateTo(1.0f, spring(0.7f, 200.0f))
        this.secondDot.animateTo(1.0f, spring(0.75f, 200.0f))
        // Lower damping and double stiffness make the last dot bounce more and settle faster.
        this.thirdDot.animateTo(1.0f, spring(0.6f, 400.0f))
    }
}
