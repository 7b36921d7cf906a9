package app.driver3

import androidx.compose.runtime.Composer

/**
 * Shared plain contents keyed by TextStyles, ButtonStyles, ToolbarStyle, ThemeSlots, SharedIcons, SharedLambdas and ComposableSingletons, one instance per entry, picked by index.
 * No caller of the app shows these holders, and the recovered code keeps no trace of what their
 * contents drew, so no entry has a body: invoking one fails and names it.
 */
class ThemeCategory(val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        throw IllegalStateException("ThemeCategory $index has no content")
    }

    companion object {
        @JvmField val PRIMARY = ThemeCategory(0)
        @JvmField val SECONDARY = ThemeCategory(1)
        @JvmField val TERTIARY = ThemeCategory(2)
        @JvmField val HEADLINE = ThemeCategory(3)
        @JvmField val TITLE = ThemeCategory(4)
        @JvmField val BODY = ThemeCategory(5)
        @JvmField val CAPTION = ThemeCategory(6)
        @JvmField val TOOLBAR = ThemeCategory(7)
        @JvmField val SHARED = ThemeCategory(8)
        @JvmField val primaryContent = ThemeCategory(9)
        @JvmField val selectedContent = ThemeCategory(10)
        @JvmField val unselectedContent = ThemeCategory(11)
        @JvmField val lambda9Content = ThemeCategory(12)
    }
}
