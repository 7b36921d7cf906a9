package com.seltetix.driver

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J06: a launched MainActivity routes the seeded, approved, signed-in driver to the home screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun signedInApprovedDriverSeesHome() {
        // DriverApp's fresh-install sign-out has run in onCreate; back to the seed's signed-in driver.
        firebase.local.LocalBackend.reset()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            val welcome = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.home_screen_welcome)
            compose.onNodeWithText(welcome).assertExists()
        }
    }

    /** J10: signed out (DriverApp's fresh-install sign-out), MainActivity opens on the phone entry. */
    @Test
    fun signedOutStartShowsPhoneEntry() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            val phone = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.phone_number)
            compose.onNodeWithText(phone, useUnmergedTree = true).assertExists()
        }
    }
}
