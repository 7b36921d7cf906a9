package com.seltetix.driver

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.content.Intent
import android.net.Uri
import app.auth.AuthViewModel
import app.driver3.LocaleTags
import app.driver3.VerificationStatus
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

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
            val menu = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.home_menu)
            compose.onNodeWithContentDescription(menu).assertExists() // the map home's menu
        }
    }

    /** Picks the bottom bar's tab by its label (the map home and its side menu hold entries of the same text). */
    private fun barTab(label: String) = compose.onNode(androidx.compose.ui.test.hasContentDescription(label) and androidx.compose.ui.test.hasText(label)).performClick()

    /** Opens the shell's side menu from the map home's menu button. */
    private fun openMenu() {
        compose.waitForIdle()
        compose.onNodeWithContentDescription(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.home_menu)).performClick()
        compose.waitForIdle()
    }

    /** J06: the signed-in driver whose users/{uid} document (followed by DocumentListenerProducer) goes away is signed out to the phone entry (AuthStateSyncEffect). */
    @Test
    fun driverWhoseUserDocumentGoesIsSignedOut() {
        firebase.local.LocalBackend.reset()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            FirebaseFirestore.getInstance().document("users/seedDriver0001").delete()
            val phone = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.phone_number)
            compose.waitUntil(5000) { compose.onAllNodesWithText(phone, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            assertEquals(null, com.google.firebase.auth.FirebaseAuth.getInstance().currentUser)
        }
    }

    /** The first-launch setup counts as done, as on a second start (DriverApp clears it on a fresh install). */
    private fun secondStart() = ApplicationProvider.getApplicationContext<android.content.Context>()
        .getSharedPreferences("driver_prefs", 0).edit().putBoolean("driver.firstLaunchSetup.completed", true).commit()

    /** First launch: the setup shows before the phone entry; another country and Arabic are kept, and the phone entry starts with that dial code. */
    @Test
    fun firstLaunchSetupKeepsCountryAndLanguageForThePhoneEntry() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Germany"))
            compose.onNodeWithText("Germany").performClick()
            compose.onNodeWithText(context.getString(R.string.action_continue)).performClick()
            compose.onNodeWithText(context.getString(R.string.language_label_english)).performClick()
            compose.onNodeWithText(context.getString(R.string.language_label_arabic)).performClick()
            compose.onNodeWithText(context.getString(R.string.action_continue)).performClick()
            compose.waitUntil(5000) { compose.onAllNodesWithText("+49", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            val prefs = context.getSharedPreferences("driver_prefs", 0)
            assertEquals(listOf("DE", "+49", "ar", true), listOf(prefs.getString("driver.settings.countryIso", null),
                prefs.getString("driver.auth.countryDialCode", null), prefs.getString("driver.settings.language", null),
                prefs.getBoolean("driver.firstLaunchSetup.completed", false)))
        }
    }

    /** J10: signed out on a second start, MainActivity opens on the phone entry. */
    @Test
    fun signedOutStartShowsPhoneEntry() {
        secondStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            val phone = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.phone_number)
            compose.onNodeWithText(phone, useUnmergedTree = true).assertExists()
        }
    }

    /** J10/J11: signed out, the phone entry sends the code and the code step signs the seeded driver in to home. */
    @Test
    fun phoneAndCodeSignTheDriverInToHome() {
        secondStart()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            compose.onNode(hasSetTextAction()).performTextInput("7701234567")
            compose.onNode(hasSetTextAction()).performImeAction()
            compose.waitForIdle()
            val code = ShadowLog.getLogsForTag("FirebaseAuth").last().msg.takeLast(6)
            compose.onNode(hasSetTextAction()).performTextInput(code)
            compose.onNodeWithText(context.getString(R.string.verify_code)).performClick()
            val menu = context.getString(R.string.home_menu)
            compose.waitUntil(5000) { compose.onAllNodes(androidx.compose.ui.test.hasContentDescription(menu)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** A number without a users document signs in to the sign-up (whatsappSignUp), whose action opens WhatsApp; another number signs out. */
    @Test
    fun numberWithoutDriverAccountSignsUpOverWhatsApp() {
        secondStart()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNode(hasSetTextAction()).performTextInput("7709999999")
            compose.onNode(hasSetTextAction()).performImeAction()
            compose.waitForIdle()
            compose.onNode(hasSetTextAction()).performTextInput(ShadowLog.getLogsForTag("FirebaseAuth").last().msg.takeLast(6))
            compose.onNodeWithText(context.getString(R.string.verify_code)).performClick()
            val signUp = context.getString(R.string.whatsapp_signup_action)
            compose.waitUntil(5000) { compose.onAllNodesWithText(signUp).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(signUp).performClick()
            assertEquals("whatsapp", org.robolectric.Shadows.shadowOf(context).nextStartedActivity.data?.scheme)
            compose.onNodeWithText(context.getString(R.string.whatsapp_signup_other_number)).performClick()
            val phone = context.getString(R.string.phone_number)
            compose.waitUntil(5000) { compose.onAllNodesWithText(phone, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** J84: from home, help's contact button opens the driver support chat in WhatsApp. */
    @Test
    fun helpContactOpensSupportInWhatsApp() {
        firebase.local.LocalBackend.reset()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        ActivityScenario.launch(MainActivity::class.java).use {
            openMenu()
            compose.onNodeWithText(context.getString(R.string.driver_profile_help)).performScrollTo().performClick()
            compose.onNodeWithText(context.getString(R.string.status_support_button)).performClick()
            val opened = org.robolectric.Shadows.shadowOf(context).nextStartedActivity
            assertEquals("whatsapp", opened.data?.scheme)
        }
    }

    /** J67: the gateway's cancel link, opened in MainActivity over the ZainCash checkout, shows the cancelled message there; no receipt opens. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun zainCashCancelLinkCancelsTheOpenCheckout() {
        firebase.local.LocalBackend.reset()
        AuthViewModel.instance.clearPaymentState()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val checkout = Intent(context, MainActivity::class.java).putExtra("extra_open_route", "zainCashPayment/50000/o1")
        ActivityScenario.launch<MainActivity>(checkout).use { scenario ->
            compose.waitUntil(5000) { compose.onAllNodesWithText(context.getString(R.string.payment_zaincash_title)).fetchSemanticsNodes().isNotEmpty() }
            scenario.onActivity { it.handleCallbackIntent(Intent(Intent.ACTION_VIEW, Uri.parse("rideapp://zaincash-cancel"))) }
            compose.waitUntil(5000) { compose.onAllNodesWithText(context.getString(R.string.payment_cancelled)).fetchSemanticsNodes().isNotEmpty() }
            assertEquals(VerificationStatus.CANCELLED, AuthViewModel.instance.verificationStatus.value)
            compose.onNodeWithText(context.getString(R.string.locale_driver_payment_receipt_title)).assertDoesNotExist()
        }
    }

    /** J66/J67/J69: from the wallet a ZainCash top-up of 50,000 reaches its checkout; paid, the gateway's return opens its receipt. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun zainCashTopUpPaidReturnOpensItsReceipt() {
        firebase.local.LocalBackend.reset()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val pay = context.getString(R.string.wallet_top_up_submit)
        ActivityScenario.launch<MainActivity>(Intent(context, MainActivity::class.java).putExtra("extra_open_route", "wallet")).use { scenario ->
            compose.waitUntil(5000) { compose.onAllNodesWithText(context.getString(R.string.wallet_top_up)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(context.getString(R.string.wallet_top_up)).performClick()
            compose.onNode(hasText("50,000") and hasText(context.getString(R.string.wallet_chip_label))).performScrollTo().performClick()
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(pay))
            compose.onNodeWithText(pay).performClick()
            compose.onNodeWithText(context.getString(R.string.payment_zaincash_title)).assertExists() // the checkout
            compose.onNodeWithText(pay).performClick()
            val payments = FirebaseFirestore.getInstance().collection("payments")
            compose.waitUntil(5000) { !payments.get().result.isEmpty }
            val paid = payments.get().result.documents.single().reference.apply { update("status", "paid").result }
            scenario.onActivity { it.handleCallbackIntent(Intent(Intent.ACTION_VIEW, Uri.parse("rideapp://zaincash-callback?status=success&transactionId=${paid.id}"))) }
            compose.waitUntil(5000) { compose.onAllNodesWithText(paid.id).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(context.getString(R.string.amount_with_currency, "50,000")).assertExists()
        }
    }

    /** J22: a suspended account opens the suspension screen with its known reason's text; its retry does not let it in. */
    @Test
    fun suspendedDriverSeesTheSuspensionReason() {
        firebase.local.LocalBackend.reset()
        FirebaseFirestore.getInstance().document("users/seedDriver0001").update("accountStatus", "suspended",
            "accountSuspendedReasonCode", "repeated_ride_cancellations").result
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            val reason = context.getString(R.string.suspended_repeated_cancellations)
            compose.onNodeWithText(reason).assertExists()
            compose.onNodeWithText(context.getString(R.string.action_retry)).performClick() // still suspended: retry stays
            compose.waitForIdle()
            compose.onNodeWithText(reason).assertExists()
        }
    }

    /** J20/J16: a rejected driver sees the reason; "update" puts the approval back to draft and resumes the wizard at the vehicle step. */
    @Test
    fun rejectedDriverUpdatesAndResumesAtTheVehicleStep() {
        firebase.local.LocalBackend.reset()
        val db = FirebaseFirestore.getInstance()
        db.document("users/seedDriver0001").update("approvalStatus", "rejected").result
        db.document("driver_registrations/seedRegistration1").update("status", "rejected", "rejectionReason", "Blurry licence").result
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            compose.onNodeWithText("Blurry licence").assertExists()
            compose.onNodeWithText(context.getString(R.string.registration_update_action)).performClick()
            val vehicle = context.getString(R.string.driver_account_settings_title)
            compose.waitUntil(5000) { compose.onAllNodesWithText(vehicle).fetchSemanticsNodes().isNotEmpty() }
            assertEquals("draft", db.document("users/seedDriver0001").get().result.getString("approvalStatus"))
        }
    }

    /** J25: the main shell's bar opens its profile tab inside the shell. */
    @Test
    fun homeOpensTheProfileTab() {
        firebase.local.LocalBackend.reset()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            barTab(context.getString(R.string.tab_profile))
            compose.waitForIdle()
            compose.onNodeWithText(context.getString(R.string.driver_profile_vehicle)).assertExists()
        }
    }

    /** J85: the profile's complaints entry files the complaint about the driver's current ride. */
    @Test
    fun profileComplaintIsAboutTheCurrentRide() {
        firebase.local.LocalBackend.reset()
        val db = FirebaseFirestore.getInstance()
        db.document("rides/seedRide3").update("driverId", "seedDriver0001", "status", "driverAssigned").result
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            barTab(context.getString(R.string.tab_profile))
            compose.waitForIdle()
            compose.onNodeWithText(context.getString(R.string.driver_profile_complaints)).performScrollTo().performClick()
            compose.onNodeWithText(context.getString(R.string.complaint_comment_label)).performTextInput("Rude passenger")
            compose.onNodeWithText(context.getString(R.string.phone_number)).performTextInput("07701234567")
            compose.onNodeWithText(context.getString(R.string.action_confirm)).performClick()
            compose.waitUntil(5000) { db.collection("complaints").get().result.documents.any { it.getString("rideId") == "seedRide3" } }
        }
    }

    /** J62: home's activity entry opens the ride history: the driver's newest ride as a card with its fare; the cancelled chip hides it. */
    @Test
    fun historyListsTheDriversRidesByFilter() {
        firebase.local.LocalBackend.reset()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch(MainActivity::class.java).use {
            openMenu()
            compose.onAllNodesWithText(context.getString(R.string.driver_activity_title)).onFirst().performClick()
            compose.waitUntil(5000) { compose.onAllNodesWithText("9500 IQD").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(context.getString(R.string.history_filter_cancelled)).performClick()
            compose.waitForIdle()
            compose.onNodeWithText("9500 IQD").assertDoesNotExist()
        }
    }

    /** J62: a ride completed while the app runs shows in Activity once it is opened. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun rideCompletedSinceTheStartShowsInActivity() {
        firebase.local.LocalBackend.reset()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            FirebaseFirestore.getInstance().document("rides/seedRide3").update("driverId", "seedDriver0001", "status", "completed",
                "finalFare", 7000.0, "completedAt", java.util.Date()).result
            openMenu()
            compose.onAllNodesWithText(context.getString(R.string.driver_activity_title)).onFirst().performClick()
            compose.waitUntil(5000) { compose.onAllNodesWithText("7000 IQD").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** J30 (and J31): the seed driver, credit above its limit, taps the bar's power button: available, location service started; a second tap and the question take it offline. */
    @Test
    fun powerButtonMakesTheDriverAvailable() {
        firebase.local.LocalBackend.reset()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            compose.onNodeWithContentDescription(app.getString(R.string.content_desc_go_online)).performClick()
            val driver = FirebaseFirestore.getInstance().document("drivers/seedDriver0001")
            compose.waitUntil(5000) { driver.get().result.getString("status") == "available" }
            compose.waitForIdle()
            assertEquals("com.seltetix.driver.action.START_LOCATION", org.robolectric.Shadows.shadowOf(app).nextStartedService?.action)
            val goOffline = app.getString(R.string.content_desc_go_offline)
            Thread.sleep(1000) // the power button ignores a tap within a second of the last
            compose.onNodeWithContentDescription(goOffline).performClick()
            compose.onAllNodesWithText(goOffline).onLast().performClick()
            compose.waitUntil(5000) { driver.get().result.getString("status") == "offline" }
        }
    }

    /** J30: the shell follows the signed-in driver's document (loadDriverData): a driver stored available starts online. */
    @Test
    fun storedAvailableDriverStartsOnline() {
        firebase.local.LocalBackend.reset()
        FirebaseFirestore.getInstance().document("drivers/seedDriver0001").update("status", "available").result
        ActivityScenario.launch(MainActivity::class.java).use {
            val goOffline = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.content_desc_go_offline)
            compose.waitUntil(5000) { compose.onAllNodes(androidx.compose.ui.test.hasContentDescription(goOffline)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** J94: home's settings: the theme row's sheet picks dark and the language row's picks English; both are kept, the root follows them, the language goes to users/{uid}. */
    @Test
    fun settingsPickThemeAndLanguage() {
        firebase.local.LocalBackend.reset()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ActivityScenario.launch(MainActivity::class.java).use {
            openMenu()
            compose.onNodeWithText(app.getString(R.string.driver_profile_settings)).performScrollTo().performClick()
            compose.onNodeWithText(app.getString(R.string.theme_title)).performClick()
            compose.onNodeWithText(app.getString(R.string.theme_option_dark)).performClick()
            compose.onNodeWithText(app.getString(R.string.language)).performClick()
            compose.onNodeWithText(app.getString(R.string.language_label_english)).performClick()
            compose.waitForIdle()
            val prefs = app.getSharedPreferences("driver_prefs", 0)
            assertEquals("dark" to "en", prefs.getString("driver.settings.theme", null) to prefs.getString("driver.settings.language", null))
            assertEquals("dark", LocaleTags.systemLocale.value)
            val user = FirebaseFirestore.getInstance().document("users/seedDriver0001")
            compose.waitUntil(5000) { user.get().result.getString("preferredLanguage") == "en" }
        }
    }

    /** J05: without the location permission the power button asks for fine and coarse location; the grant completes the location gate. */
    @Test
    fun powerButtonAsksForLocationAndKeepsTheGrant() {
        firebase.local.LocalBackend.reset()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForIdle()
            compose.onNodeWithContentDescription(app.getString(R.string.content_desc_go_online)).performClick()
            compose.waitForIdle()
            scenario.onActivity {
                val asked = org.robolectric.Shadows.shadowOf(it).lastRequestedPermission
                assertEquals(listOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION), asked.requestedPermissions.toList())
                org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                it.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1, 0))
            }
            compose.waitForIdle()
            assertEquals(true, app.getSharedPreferences("driver_prefs", 0).getBoolean("driver.locationGate.completed", false))
        }
    }

    /** J08: the profile's sign-out, confirmed, signs the driver out (CallbackDispatcher kind 6) to the phone entry. */
    @Test
    fun profileSignOutLeadsToThePhoneEntry() {
        firebase.local.LocalBackend.reset()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            barTab(context.getString(R.string.tab_profile))
            compose.waitForIdle()
            compose.onNodeWithText(context.getString(R.string.profile_sign_out)).performScrollTo().performClick()
            compose.onAllNodesWithText(context.getString(R.string.profile_sign_out_confirm)).onLast().performClick()
            val phone = context.getString(R.string.phone_number)
            compose.waitUntil(5000) { compose.onAllNodesWithText(phone, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            assertEquals(null, com.google.firebase.auth.FirebaseAuth.getInstance().currentUser)
        }
    }

    /** J92: the profile's edit form (RideDetailsContent in its host) stores an edited first name and city on users/{uid} (ProfileSubmitAction), keeping the vehicle. */
    @Test
    fun editedNameAndCityAreStored() {
        firebase.local.LocalBackend.reset()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            barTab(context.getString(R.string.tab_profile))
            compose.waitForIdle()
            compose.onNodeWithText(context.getString(R.string.driver_profile_edit)).performScrollTo().performClick()
            val city = context.getString(R.string.edit_profile_city)
            compose.waitUntil(5000) { compose.onAllNodes(hasSetTextAction() and hasText("Baghdad")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction() and hasText(city)).performTextReplacement("Basra")
            compose.onNode(hasSetTextAction() and hasText(context.getString(R.string.edit_profile_first_name))).performTextReplacement("Omar")
            compose.onNodeWithText(context.getString(R.string.action_save)).performScrollTo().performClick()
            val user = FirebaseFirestore.getInstance().document("users/seedDriver0001")
            compose.waitUntil(5000) { user.get().result.getString("city") == "Basra" }
            assertEquals("Omar", user.get().result.getString("firstName"))
            val driver = FirebaseFirestore.getInstance().document("drivers/seedDriver0001").get().result
            assertEquals(listOf("Corolla", "Baghdad 12345 A"), listOf("vehicle.model", "vehicle.licensePlate").map(driver::getString))
        }
    }

    /** J88: the bonus tab shows the seeded active quest (BonusLoader's preload) with the driver's progress toward its target. */
    @Test
    fun bonusTabShowsTheActiveQuestWithItsProgress() {
        firebase.local.LocalBackend.reset()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            barTab(context.getString(R.string.offer_tier_bonus_badge))
            compose.waitUntil(5000) { compose.onAllNodesWithText("Weekly 20 rides").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("2 / 20").assertExists()
        }
    }
}
