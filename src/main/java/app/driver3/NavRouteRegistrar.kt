/*
 * Navigates the held controller to route, passing a NavigationActionHandler built from that same
 * controller.
 */
package app.driver3

import androidx.navigation.NavHostController

class NavRouteRegistrar(
    private val navController: NavHostController,
    private val route: String,
) {
    suspend operator fun invoke() {
        navController.navigate(route, NavigationActionHandler(navController, 9))
    }
}
