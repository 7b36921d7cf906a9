/*
 * Drives three registration and profile actions directly against the local backend for driver
 * seedDriver0001 and registration seedRegistration1, with the backend reset before each test. Each
 * action is built with the repositories and mutable states its screen would pass, run inside
 * runBlocking, and then checked by reading the stored documents and the states afterwards.
 * Documents are read with get().result without awaiting, and Task.getResult throws if the task is
 * unfinished, so these reads rely on the backend's tasks having completed by the time they are
 * read.
 */
package app.driver3

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.test.core.app.ApplicationProvider
import app.driver2.DriverDocumentUploader
import app.driver2.DriverRegistrationRepository
import app.driver2.DriverRepository
import app.driver2.UserRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.core.models.DriverDocumentType
import com.seltetix.core.models.DriverRegistrationData
import firebase.local.LocalBackend
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The registration wizard's steps and the profile form, for the seeded driver and registration, as their screens launch them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationStepsTest {
    private val db get() = FirebaseFirestore.getInstance()
    private val uid = "seedDriver0001"
    /**
     * A single repository instance serves both the fetch helper and the actions under test.
     */
    private val registrations = DriverRegistrationRepository()

    @Before
    fun seed() = LocalBackend.reset()

    /**
     * Each call fetches the stored registration once and wraps it in a new state. The state holds
     * null if no registration exists for the uid.
     */
    private fun registration() = mutableStateOf<DriverRegistrationData?>(runBlocking { registrations.fetchByUserId(uid) })

    /** J18: the vehicle step saves on its second tap, onto the registration and the driver's vehicle. */
    @Test
    fun vehicleStepSavesOnTheRegistrationAndTheDriver() {
        // A no-op haptic handler, so taps that vibrate do nothing here.
        val keyboard = object : HapticFeedback { override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {} }
        val confirmationShown = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)
        runBlocking {
            // The new values are Kia, Rio, plate 54321, Red and 2021, and confirmationShown starts
            // false.
            val save = DriverRegistrationTask(uid, keyboard, this, registration(), confirmationShown, mutableStateOf(false),
                registrations, DriverRepository(), mutableStateOf("Kia"), mutableStateOf("Rio"), mutableStateOf("54321"),
                mutableStateOf("Red"), mutableStateOf("2021"), error)
            // The first invoke only asks for confirmation. The stored make is still the seeded
            // "Toyota", which shows that nothing was saved yet.
            save.invoke()
            assertEquals(true, confirmationShown.value)
            assertEquals("Toyota", db.document("driver_registrations/seedRegistration1").get().result.getString("vehicleMake"))
            // With confirmationShown now true, the second invoke performs the save.
            save.invoke()
        }
        assertNull(error.value)
        val stored = db.document("driver_registrations/seedRegistration1").get().result
        // Only make, model and plate are checked on the registration. The plate is stored there as
        // licensePlateNumber.
        assertEquals(listOf("Kia", "Rio", "54321"), listOf("vehicleMake", "vehicleModel", "licensePlateNumber").map(stored::getString))
        val driver = db.document("drivers/$uid").get().result
        // The driver's vehicle is read through dotted paths into its nested map. toString lets the
        // year compare as "2021" whether it was stored as a number or as a string.
        assertEquals(listOf("Kia", "54321", "2021"), listOf("vehicle.make", "vehicle.licensePlate", "vehicle.year").map { driver.get(it).toString() })
    }

    /** J17: a picked document is uploaded under the driver's folder and its link stored on the registration, now pending. */
    @Test
    fun documentUploadStoresItsLinkOnThePendingRegistration() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A three-byte temp file serves as the picked photo, deleted when the JVM exits.
        val photo = File.createTempFile("licence", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        val registration = registration()
        val error = mutableStateOf<String?>(null)
        val busy = mutableStateOf(true)
        runBlocking {
            // busy starts true, so the false checked afterwards shows that the action cleared it
            // when it finished.
            DriverDocumentUploadAction(DriverDocumentType.driving_license, DriverDocumentUploader(), app, uid, Uri.fromFile(photo),
                registrations, registration, mutableStateOf(null), error, mutableStateOf(true), busy,
                mutableStateOf(DriverDocumentType.driving_license), mutableStateOf(true)).invoke(this)
        }
        assertNull(error.value)
        val stored = db.document("driver_registrations/seedRegistration1").get().result
        assertEquals("pending", stored.getString("status"))
        // Only the end of the link is checked: the file sits under driver_registrations/<uid>/ and
        // is named after the document type, with a .jpg extension.
        assertTrue(stored.getString("drivingLicenseUrl")!!.endsWith("driver_registrations/$uid/driving_license.jpg"))
        assertEquals(false, busy.value)
    }

    /** J92/J91: the edited profile is saved, and its new photo goes up and awaits review. */
    @Test
    fun editedProfileIsSavedAndItsPhotoAwaitsReview() {
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1)); deleteOnExit() }
        val status = mutableStateOf<String?>(null)
        val error = mutableStateOf<String?>(null)
        runBlocking {
            // The action receives the edited first name Omar, last name Kareem and city Basra,
            // along with a new photo URI. status is expected to end as "pending".
            ProfileSubmitAction(UserRepository(), "seedDriver0001", {}, mutableStateOf("Omar"), mutableStateOf(null), mutableStateOf("Kareem"),
                mutableStateOf("Basra"), mutableStateOf("Ashar"), status, mutableStateOf(false), error, mutableStateOf(true),
                mutableStateOf(null), mutableStateOf(Uri.fromFile(photo)), DriverDocumentUploader(), ApplicationProvider.getApplicationContext())
        }
        assertNull(error.value)
        val user = db.document("users/seedDriver0001").get().result
        // The new photo does not replace the live one. It is stored as pendingProfileImageURL, and
        // profileImageStatus becomes "pending".
        assertEquals(listOf("Omar", "Basra", "pending"), listOf("firstName", "city", "profileImageStatus").map(user::getString))
        assertTrue(user.getString("pendingProfileImageURL")!!.endsWith("seedDriver0001/profile_photo.jpg"))
        assertEquals("pending", status.value)
    }
}
