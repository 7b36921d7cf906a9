package app.driver3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/** The scope navigation-compose hands to a destination's enter and exit transition lambdas. */
typealias TransitionScope = AnimatedContentTransitionScope<NavBackStackEntry>

/**
 * Shrunk animation holder: the enter and exit transitions of the nav destinations, with the `$default` mask of
 * the library call (bit 1: the start/target alpha left at its default). Fade in and fade out (navigation-compose's
 * own default transitions) are a guess from the call shape (a spec and one defaulted argument).
 */
object Transitions {
    @JvmStatic
    fun enterSpec(animationSpec: FiniteAnimationSpec<Float>, mask: Int, initialAlpha: Float = 0f): EnterTransition =
        fadeIn(animationSpec, if (mask and 2 != 0) 0f else initialAlpha)

    @JvmStatic
    fun exitSpec(animationSpec: FiniteAnimationSpec<Float>, mask: Int, targetAlpha: Float = 0f): ExitTransition =
        fadeOut(animationSpec, if (mask and 2 != 0) 0f else targetAlpha)
}
