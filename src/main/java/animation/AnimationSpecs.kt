package animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

/**
 * Shrunk animation-core holder: `tween(durationMillis, delayMillis, easing)` with the library's `$default` mask
 * (bit 1: delay 0, bit 2: FastOutSlowInEasing). Not app.driver3.AnimationSpecs, the app's own holder of
 * composable specs under the same invented name.
 */
object AnimationSpecs {
    @JvmStatic
    fun <T> tweenSpec(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
        tween(durationMillis, if (mask and 2 != 0) 0 else delayMillis,
            if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing)
}
