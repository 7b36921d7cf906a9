/*
 * Provides composable content chosen by a slot number. The constructor is private, and the
 * companion exposes five preset instances. Slots 0 to 3 each show one screen as a navigation
 * destination and ignore the back stack entry, while slot 4 is meant to be used as a list item.
 */
package app.driver3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.driver.ui.DriverUiHelpers2.DriverHomeScreen
import app.driver.ui.RideScreens.EmptyStateIcon
import app.driver.ui.DriverUiHelpers.ErrorMessage
import app.ui.common.AppUiUtils.RideHistoryScreen
import app.driver3.IncentiveScreens.IncentivesScreen

/**
 * Composable lambdas selected by slot: slots 0-3 are navigation destinations,
 * slot 4 is a lazy list item.
 */
class ScreenContentFactory private constructor(private val slot: Int) {
    companion object {
        val firstSlot = ScreenContentFactory(0)
        val secondSlot = ScreenContentFactory(1)
        val thirdSlot = ScreenContentFactory(2)
        val fourthSlot = ScreenContentFactory(3)
        val fallbackSlot = ScreenContentFactory(4)
    }

    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        // Slot 4 and any other value render nothing as a destination; slot 4's content is the list
        // item below.
        when (slot) {
            0 -> RideHistoryScreen()
            1 -> IncentivesScreen()
            2 -> DriverHomeScreen()
            3 -> ErrorMessage()
            else -> Unit
        }
    }

    @Composable
    fun LazyItemScope.Item() {
        // Item does not check slot, so any instance shows the empty-state icon when used as a list
        // item.
        EmptyStateIcon()
    }
}
