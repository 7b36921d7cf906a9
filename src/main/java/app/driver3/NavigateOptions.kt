package app.driver3

import androidx.navigation.NavOptionsBuilder

/**
 * A navigate call's options block, typed as navigation takes it: the option blocks of NavigationCallbacks
 * (kinds 0, 1, 3, 5, 7; e.g. 5 pops the otp step off the stack and keeps the target single-top).
 */
class NavigateOptions(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        NavigationCallbacks(kind).invoke(builder)
    }
}
