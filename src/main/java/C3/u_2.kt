package C3

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** Shrunk NavController statics: navigate(route, options) and popBackStack(route, inclusive = false). */
object u_2 {
    @JvmStatic fun m(nav: NavController, route: String, options: NavOptions?, mask: Int) =
        nav.navigate(route, if (mask and 2 != 0) null else options)

    @JvmStatic fun o(nav: NavController, route: String): Boolean = nav.popBackStack(route, false)
}
