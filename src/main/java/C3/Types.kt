/*
 * Gives short names to the navigation controller, options builder and back-stack entry types; each
 * alias is the same type, not a wrapper.
 */
package C3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/** Shrunk navigation types. */
typealias L_2 = NavHostController
typealias P_2 = NavOptionsBuilder
typealias h_2 = NavBackStackEntry
