package app.navigation

import androidx.navigation.NavController

/** Invented names: the NavController type and navigate(route) with default options. */
typealias RouteController = NavController

object NavController2 {
    @JvmStatic fun navigate(nav: NavController, route: String) = nav.navigate(route)
}
