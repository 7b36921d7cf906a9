package app.driver3

import android.app.Application
import android.content.ComponentName
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.driver2.DriverDocumentUploader
import app.driver2.UserRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.driver.R
import firebase.local.LocalBackend
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The seeded driver's profile: the profile tab, fed by the session's preload, and the edit form's save. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule(order = 0) val host = object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            LocalBackend.reset()
        }
    }

    @get:Rule(order = 1) val compose = createComposeRule()

    /** J90 */
    @Test
    fun profileShowsTheDriverAndOpensSettings() {
        var settings = 0
        compose.setContent {
            DriverProfileContent({}, null, null, null, {}, {}, {}, { settings++ }, {}, {}, null, null, null, null, null)
        }
        AppStateHolder.setSearchQuery("seedDriver0001", true)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Ali Kareem").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Baghdad").assertExists()
        compose.onNodeWithText(app.getString(R.string.driver_profile_settings)).performScrollTo().performClick()
        assertEquals(1, settings)
    }

    /** J92/J91: the edited profile is saved, and its new photo goes up and awaits review. */
    @Test
    fun editedProfileIsSavedAndItsPhotoAwaitsReview() {
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1)); deleteOnExit() }
        val status = mutableStateOf<String?>(null)
        val error = mutableStateOf<String?>(null)
        runBlocking {
            ProfileSubmitAction(UserRepository(), "seedDriver0001", {}, mutableStateOf("Omar"), mutableStateOf(null), mutableStateOf("Kareem"),
                mutableStateOf("Basra"), mutableStateOf("Ashar"), status, mutableStateOf(false), error, mutableStateOf(true),
                mutableStateOf(null), mutableStateOf(Uri.fromFile(photo)), DriverDocumentUploader(), app)
        }
        assertNull(error.value)
        val user = FirebaseFirestore.getInstance().document("users/seedDriver0001").get().result
        assertEquals(listOf("Omar", "Basra", "pending"), listOf("firstName", "city", "profileImageStatus").map(user::getString))
        assertTrue(user.getString("pendingProfileImageURL")!!.endsWith("seedDriver0001/profile_photo.jpg"))
        assertEquals("pending", status.value)
    }
}
