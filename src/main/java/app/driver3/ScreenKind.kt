package app.driver3

import androidx.compose.runtime.Composer

/**
 * Shared plain contents keyed by AnimationSpecs, NavTransitions and ScreenLambdas, one instance per entry, picked by index.
 * No caller of the app shows these holders, and the recovered code keeps no trace of what their
 * contents drew, so no entry has a body: invoking one fails and names it.
 */
class ScreenKind(val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        throw IllegalStateException("ScreenKind $index has no content")
    }

    companion object {
        @JvmField val slideOutSpecContent = ScreenKind(0)
        @JvmField val alphaSpecContent = ScreenKind(1)
        @JvmField val scaleInSpecContent = ScreenKind(2)
        @JvmField val pulseSpecContent = ScreenKind(3)
        @JvmField val shrinkSpecContent = ScreenKind(4)
        @JvmField val scaleOutSpecContent = ScreenKind(5)
        @JvmField val expandSpecContent = ScreenKind(6)
        @JvmField val fadeInSpecContent = ScreenKind(7)
        @JvmField val slideInSpecContent = ScreenKind(8)
        @JvmField val rotateSpecContent = ScreenKind(9)
        @JvmField val fadeOutSpecContent = ScreenKind(10)
        @JvmField val bounceSpecContent = ScreenKind(11)
        @JvmField val discardedSpecContent = ScreenKind(12)
        @JvmField val slideInTransitionContent = ScreenKind(13)
        @JvmField val slideOutTransitionContent = ScreenKind(14)
        @JvmField val primaryScreenContent = ScreenKind(15)
        @JvmField val secondaryScreenContent = ScreenKind(16)
    }
}
