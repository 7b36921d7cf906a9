package app.driver3

import androidx.compose.runtime.Composer

/**
 * Shared plain contents keyed by ComposableStyles, one instance per entry, picked by index.
 * No caller of the app shows these holders, and the recovered code keeps no trace of what their
 * contents drew, so no entry has a body: invoking one fails and names it.
 */
class ThemeTokenA(val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        throw IllegalStateException("ThemeTokenA $index has no content")
    }

    companion object {
        @JvmField val headerContent = ThemeTokenA(0)
        @JvmField val bodyContent = ThemeTokenA(1)
        @JvmField val footerContent = ThemeTokenA(2)
        @JvmField val captionContent = ThemeTokenA(3)
        @JvmField val buttonContent = ThemeTokenA(4)
        @JvmField val dialogContent = ThemeTokenA(5)
    }
}
