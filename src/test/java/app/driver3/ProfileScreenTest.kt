/*
 * Composes the driver profile content with no-op callbacks and null inputs, then selects the
 * seeded driver through AppStateHolder and waits for that driver's data to appear. The rules run
 * in order: ComposeHost resets the local backend before the compose rule starts. Besides the shown
 * name and city, the test checks that something was logged under the DriverProfileAd tag and that
 * the settings entry calls its callback exactly once.
 */
package app.driver3

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.seltetix.driver.R
import firebase.local.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J90: the seeded driver's profile tab, fed by the session's profile preload (LoadUserStats); its ad choice is logged (AdLogCoroutine). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * order = 0 makes the backend reset happen before the compose rule, so the content never reads
     * data left by an earlier test.
     */
    @get:Rule(order = 0) val host = ComposeHost { LocalBackend.reset() }

    @get:Rule(order = 1) val compose = createComposeRule()

    @Test
    fun profileShowsTheDriverAndOpensSettings() {
        var settings = 0
        compose.setContent {
            // The eighth callback counts settings taps. All other callbacks do nothing, and the
            // nullable inputs are null.
            DriverProfileContent({}, null, null, null, {}, {}, {}, { settings++ }, {}, {}, null, null, null, null, null)
        }
        // The driver is selected after setContent, and the profile loads asynchronously, so the
        // next line polls for up to 5 seconds.
        AppStateHolder.setSearchQuery("seedDriver0001", true)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Ali Kareem").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Baghdad").assertExists()
        assertEquals(true, org.robolectric.shadows.ShadowLog.getLogsForTag("DriverProfileAd").isNotEmpty())
        // performScrollTo brings the entry into view first, because a click on a node that is not
        // laid out on screen may not register.
        compose.onNodeWithText(app.getString(R.string.driver_profile_settings)).performScrollTo().performClick()
        assertEquals(1, settings)
    }
}
