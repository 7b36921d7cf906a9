package app.driver3

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.seltetix.driver.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J26 route extras: MainActivity started with extra_open_route=notifications opens the driver's notifications in the root graph (StyleReloadLambda), which follow the store. */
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
            // J79: the list follows users/{uid}/notifications (FirestoreListener kind 4): one stored while it shows appears.
            com.google.firebase.firestore.FirebaseFirestore.getInstance().document("users/seedDriver0001/notifications/fresh")
                .set(mapOf("title" to "Weekly bonus paid", "message" to "15,000", "type" to "payment", "createdAt" to java.util.Date())).result
            compose.waitUntil(5000) { compose.onAllNodesWithText("Weekly bonus paid", substring = true).fetchSemanticsNodes().isNotEmpty() }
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

    /**
     * J81: the chats route lists the driver's ride chats (rideChats where driverId is the driver), each named by its passenger;
     * a row opens chat/{rideId}, the chat with the ride's passenger.
     */
    @Test
    fun chatsRouteListsTheDriversRideChats() {
        firebase.local.LocalBackend.reset()
        com.google.firebase.firestore.FirebaseFirestore.getInstance().document("rideChats/seedRide1")
            .set(mapOf("driverId" to "seedDriver0001", "passengerName" to "Sara M.", "messages" to listOf(mapOf("text" to "At the gate")))).result
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("extra_open_route", "chats")
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.waitUntil(5000) { compose.onAllNodesWithText("At the gate").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Sara M.").assertExists()
            compose.onNodeWithText("At the gate").performClick()
            compose.waitUntil(5000) { compose.onAllNodesWithText("Sara Mahdi").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** J17: the documents route (DriverRegistrationLambda) picks (PermissionRequestAction kind 0) and uploads the licence (DocumentUploadHandler), linked on the registration. */
    @Test
    fun documentsRouteUploadsThePickedLicence() {
        firebase.local.LocalBackend.reset()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val photo = java.io.File.createTempFile("licence", ".jpg").apply { writeBytes(byteArrayOf(1, 2)); deleteOnExit() }
        val intent = Intent(app, MainActivity::class.java).putExtra("extra_open_route", "profile/documents")
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            val licence = app.getString(com.seltetix.driver.R.string.document_driving_license)
            compose.waitUntil(5000) { compose.onAllNodesWithText(licence).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText(app.getString(com.seltetix.driver.R.string.upload_photo))[2].performScrollTo().performClick() // the third row: the licence
            scenario.onActivity {
                val picker = org.robolectric.Shadows.shadowOf(it).nextStartedActivityForResult
                org.robolectric.Shadows.shadowOf(it).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
            }
            val db = com.google.firebase.firestore.FirebaseFirestore.getInstance()
            compose.waitUntil(5000) { db.document("driver_registrations/seedRegistration1").get().result.getString("drivingLicenseUrl")?.endsWith("driving_license.jpg") == true }
        }
    }

    /** J83: support/chat (FCM support_message) is the support chat: the admin's message shown, the inbox marked read. */
    @Test
    fun supportChatRouteShowsAndReadsTheInbox() {
        firebase.local.LocalBackend.reset()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("extra_open_route", "support/chat")
        val inbox = com.google.firebase.firestore.FirebaseFirestore.getInstance().document("support_inbox/seedDriver0001")
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.waitUntil(5000) { compose.onAllNodesWithText("Welcome to driver support", substring = true).fetchSemanticsNodes().isNotEmpty() }
            compose.waitUntil(5000) { inbox.get().result.getLong("unreadForUser") == 0L }
        }
    }
}
