package app.driver3

import androidx.navigation.PopUpToBuilder

/**
 * Small lambdas shared by several callers, picked by [kind]. Kinds 9 and 10 are the popUpTo
 * blocks of the navigations that return to the graph's start: the start destination is popped too.
 */
class ThemeStateDefaults(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            9, 10 -> (arg as PopUpToBuilder).inclusive = true
            else -> throw IllegalArgumentException("ThemeStateDefaults kind $kind")
        }
    }
}
