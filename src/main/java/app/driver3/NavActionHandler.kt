package app.driver3

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options of a sign-out: kind 1 pops the back stack up to and including [route], so Back
 * cannot return to the signed-in screens, and keeps a single copy of the destination on top.
 */
class NavActionHandler(private val route: String, private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        when (kind) {
            1 -> {
                options.popUpTo(route) { inclusive = true }
                options.launchSingleTop = true
            }
            else -> throw IllegalArgumentException("NavActionHandler kind $kind")
        }
    }
}
