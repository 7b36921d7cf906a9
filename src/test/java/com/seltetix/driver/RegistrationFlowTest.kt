package com.seltetix.driver

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import firebase.local.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The registration as the launched app runs it for the seeded driver. */
@RunWith(RobolectricTestRunner::class)
class RegistrationFlowTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter rather than a field, so each use asks getInstance at that moment instead of keeping
     * an instance captured at construction.
     */
    private val db get() = FirebaseFirestore.getInstance()

    /**
     * J19: a draft resumes at the vehicle step, DocumentsScreen: the picked vehicle photo is uploaded and linked on the
     * registration (DocumentUploadHandler kind 1), and the submit (Edit, then Save) saves the vehicle on the registration
     * and the driver.
     */
    @Test
    fun vehicleStepUploadsThePhotoAndSubmitsTheVehicle() {
        LocalBackend.reset()
        // Reading .result straight away relies on the update having completed when the call
        // returns. Setting approvalStatus and the registration back to draft, with lastStepIndex
        // 4, is what makes the app resume at the vehicle step.
        db.document("users/seedDriver0001").update("approvalStatus", "draft").result
        db.document("driver_registrations/seedRegistration1").update("status", "draft", "lastStepIndex", 4).result
        // Two bytes are enough, since only the upload and the stored URL are checked, not the
        // image.
        val photo = java.io.File.createTempFile("car", ".jpg").apply { writeBytes(byteArrayOf(1, 2)); deleteOnExit() }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val registration = db.document("driver_registrations/seedRegistration1")
            // Seeing the seeded make "Toyota" signals that the vehicle step has loaded the
            // registration.
            compose.waitUntil(5000) { compose.onAllNodesWithText("Toyota").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(context.getString(R.string.vehicle_photo)).performClick()
            scenario.onActivity {
                val picker = org.robolectric.Shadows.shadowOf(it).nextStartedActivityForResult
                org.robolectric.Shadows.shadowOf(it).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
            }
            // The upload is asynchronous, so this polls until the stored URL ends with the
            // expected file name.
            compose.waitUntil(5000) { registration.get().result.getString("vehiclePhotoUrl")?.endsWith("vehicle_photo.jpg") == true }
            // The status was set to draft above, so "pending" shows the upload step itself moved
            // it on.
            assertEquals("pending", registration.get().result.getString("status"))
            compose.onNodeWithText(context.getString(R.string.action_edit)).performScrollTo().performClick()
            compose.onNodeWithText("Toyota").performTextReplacement("Kia")
            compose.onNodeWithText(context.getString(R.string.action_save)).performScrollTo().performClick()
            // "vehicle.make" is a dotted path into a nested map on the driver, while the
            // registration keeps a flat vehicleMake field.
            compose.waitUntil(5000) { db.document("drivers/seedDriver0001").get().result.get("vehicle.make") == "Kia" }
            assertEquals("Kia", registration.get().result.getString("vehicleMake"))
        }
    }

    /** J19: the profile's vehicle entry in the shell is the vehicle step, loaded with the driver's vehicle. */
    @Test
    fun profileVehicleEntryShowsTheVehicleStep() {
        LocalBackend.reset()
        ActivityScenario.launch(MainActivity::class.java).use {
            val profile = context.getString(R.string.tab_profile)
            // Matching both content description and text picks the bar's tab rather than any other
            // node showing the same label.
            compose.onNode(androidx.compose.ui.test.hasContentDescription(profile) and androidx.compose.ui.test.hasText(profile)).performClick() // the bar's tab
            compose.onNodeWithText(context.getString(R.string.driver_profile_vehicle)).performScrollTo().performClick()
            compose.waitUntil(5000) { compose.onAllNodesWithText("Toyota").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** J21: the signed-in driver's approved registration is announced once, as a system notification of theirs. */
    @Test
    fun approvedRegistrationIsAnnounced() {
        LocalBackend.reset()
        ActivityScenario.launch(MainActivity::class.java).use {
            val title = context.getString(R.string.reg_status_pushover_approved_title)
            val notifications = db.collection("users/seedDriver0001/notifications")
            // Polls until a notification with the approved title exists under the seeded driver.
            compose.waitUntil(5000) { notifications.get().result.documents.any { it.getString("title") == title } }
            assertEquals("system", notifications.get().result.documents.first { it.getString("title") == title }.getString("type"))
            val prefs = context.getSharedPreferences("driver_prefs", 0)
            // Mode 0 is MODE_PRIVATE; the stored last notified status is what the test checks so
            // that a later start does not announce "approved" again.
            assertEquals("approved", prefs.getString("driver.registration.lastNotifiedStatus", null))
        }
    }
}
