/*
 * Uses one callable class for several actions, with caseIndex fixed at construction choosing what
 * each call does. Most cases cast the argument to a String or a Double and pass a route built from
 * it to u_2.m. Cases 3, 8 and any other index cast the argument to P_2 and set pop-up and
 * single-top options.
 */
package app.driver3

import C3.L_2
import C3.P_2
import C3.u_2

class NavigationActionHandler(
    val  navController: L_2,
    val caseIndex: Int
): (Any?) -> Unit   {
    override fun invoke(arg: Any?) {
        when {
            caseIndex == 0 -> {
                val param1 = arg as String
                u_2.m(navController, param1, null, 6)
            }
            caseIndex == 1 -> {
                val param1 = arg as String
                u_2.m(navController, "logistics/detail/" + param1, null, 6)
            }
            caseIndex == 2 -> {
                val param1 = arg as String
                // Navigates only when u_2.o returns false, and passes a case-3 handler to set the
                // options.
                if (!u_2.o(navController, param1)) {
                    navController.navigate(param1, NavigationActionHandler(navController, 3))
                }
            }
            caseIndex == 3 -> {
                val param1 = arg as P_2
                // Pops back to the graph's start destination while saving state; restoreState
                // works together with that saved state.
                param1.popUpTo(navController.graph.startDestinationId) { saveState = true }
                param1.launchSingleTop = true
                param1.restoreState = true
            }
            caseIndex == 4 -> {
                val param1 = arg as String
                u_2.m(navController, "chat/" + param1, null, 6)
            }
            caseIndex == 5 -> {
                val param1 = arg as Double?
                u_2.m(navController, "addMoney/" + (param1?.toLong()?.toString() ?: "0"), null, 6)
            }
            caseIndex == 6 -> {
                val param1 = arg as String
                u_2.m(navController, param1, null, 6)
            }
            caseIndex == 7 -> {
                val param1 = arg as String
                u_2.m(navController, "chat/" + param1, null, 6)
            }
            caseIndex == 8 -> {
                val param1 = arg as P_2
                param1.popUpTo(navController.graph.startDestinationId, ThemeStateDefaults(9))
                param1.launchSingleTop = true
            }
            else -> {
                // Any caseIndex outside 0 to 8, including a negative one, ends up here.
                val param1 = arg as P_2
                param1.popUpTo(navController.graph.startDestinationId, ThemeStateDefaults(10))
                param1.launchSingleTop = true
            }
        }
    }
}
