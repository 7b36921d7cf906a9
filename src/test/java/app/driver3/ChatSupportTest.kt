/*
 * Robolectric Compose tests render the complaint form, the ride detail chat and the support chats
 * list on the default seed. They act through text fields and buttons and check the complaints and
 * chat_reports documents or the on-screen counts that result. The host rule registers the compose
 * rule's activity and resets the backend before the compose rule starts. Labels are looked up from
 * the app's string resources, so the tests match whatever text those resources hold.
 */
package app.driver3

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.driver.ui.RideDetailScreen
import app.driver2.RideRepository
import app.ui.common.SupportContent
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.driver.R
import firebase.local.LocalBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chat and support routes' contents, as the graphs compose them, on the seed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatSupportTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule(order = 0) val host = ComposeHost { LocalBackend.reset() }

    @get:Rule(order = 1) val compose = createComposeRule()

    /**
     * Blocks on a one-off read of every complaint document.
     */
    private fun complaints() = FirebaseFirestore.getInstance().collection("complaints").get().result.documents

    /** J85: the complaints route sends its reason and phone through the form's handler, about the ride's passenger. */
    @Test
    fun complaintIsFiledAboutTheRidesPassenger() {
        // The seeded ride supplies the passenger that the filed complaint must name.
        val ride = runBlocking { RideRepository().getRideById("seedRide1") }!!
        compose.setContent { ComplaintsRoute(ride, rememberNavController()) }
        // Confirming with no reason must show the reason-required error before anything is filed.
        compose.onNodeWithText(app.getString(R.string.action_confirm)).performClick()
        compose.onNodeWithText(app.getString(R.string.complaint_reason_required)).assertExists()
        compose.onNodeWithText(app.getString(R.string.complaint_comment_label)).performTextInput("Rude passenger")
        compose.onNodeWithText(app.getString(R.string.phone_number)).performTextInput("07701234567")
        compose.onNodeWithText(app.getString(R.string.action_confirm)).performClick()
        compose.waitUntil(5_000) { complaints().isNotEmpty() }
        val filed = complaints().single()
        // Each expected value pairs with the field name at the same index in the list below.
        assertEquals(listOf("seedRide1", "seedPassenger0001", "Sara Mahdi", "Rude passenger", "07701234567"),
            listOf("rideId", "passengerId", "passengerName", "reason", "phone").map { filed.getString(it) })
    }

    /** J80: the chat route sends the driver's message into the ride's chat, counted against the driver's quota. */
    @Test
    fun rideChatSendsTheDriversMessage() {
        compose.setContent { RideDetailScreen("seedRide1") {} }
        // Waits for the seeded passenger's name, which shows that the ride has loaded.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Sara Mahdi").fetchSemanticsNodes().isNotEmpty() }
        // The chat input is found by its chars-left text showing 100. Sending the 9-character On
        // my way must turn that text into 91.
        compose.onNodeWithText(app.getString(R.string.chat_chars_left, 100)).performTextInput("On my way")
        compose.onNodeWithContentDescription(app.getString(R.string.contents_icon_label)).performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText(app.getString(R.string.chat_chars_left, 91)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("On my way").assertExists()
    }

    /** J83: the chats show the support inbox's last message and unread count; the row opens the support chat. */
    @Test
    fun chatsShowTheSupportInboxRow() {
        var opened = 0
        compose.setContent { SupportContent({}, { opened++ }) }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Welcome to driver support", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The text 1 is the support row's unread count, and clicking it must call the open handler
        // exactly once.
        compose.onNodeWithText("1").performClick()
        assertEquals(1, opened)
    }

    /** J82: the chat's report sends the reason about the ride's passenger to chat_reports. */
    @Test
    fun chatReportNamesTheRidesPassenger() {
        compose.setContent { RideDetailScreen("seedRide1") {} }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Sara Mahdi").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(app.getString(R.string.chat_report_title)).performClick()
        compose.onNodeWithText(app.getString(R.string.chat_report_reason)).performTextInput("Insults")
        compose.onNodeWithText(app.getString(R.string.action_confirm)).performClick()
        // Re-queries on each call, so the wait below sees newly written reports.
        val reports = { FirebaseFirestore.getInstance().collection("chat_reports").get().result.documents }
        compose.waitUntil(5_000) { reports().isNotEmpty() }
        // single fails unless exactly one report exists. The chat id is expected to be the ride
        // id.
        assertEquals(listOf("seedRide1", "seedPassenger0001", "Insults"), listOf("chatId", "reportedUserId", "reason").map { reports().single().getString(it) })
    }
}
