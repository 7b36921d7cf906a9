package app.driver3

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.seltetix.driver.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Route extras: MainActivity started with extra_open_route=notifications opens the driver's notifications in the root graph. */
@RunWith(RobolectricTestRunner::class)
class RouteExtraTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun notificationsRouteShowsTheDriversNotifications() {
        firebase.local.LocalBackend.reset()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("extra_open_route", "notifications")
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.waitForIdle()
            compose.onNodeWithText("Your account is approved", substring = true).assertExists()
        }
    }

    /** J65: the wallet route shows the signed-in driver's balance (wallet plus credit) that the session preloads. */
    @Test
    fun walletRouteShowsThePreloadedBalance() {
        firebase.local.LocalBackend.reset()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("extra_open_route", "wallet")
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.waitUntil(5000) { compose.onAllNodesWithText("35", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
