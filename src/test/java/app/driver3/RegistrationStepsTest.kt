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
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.core.models.DriverDocumentType
import com.seltetix.core.models.DriverRegistrationData
import firebase.local.LocalBackend
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The registration wizard's steps for the seeded driver and registration, as their screens launch them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationStepsTest {
    private val db get() = FirebaseFirestore.getInstance()
    private val uid = "seedDriver0001"
    private val registrations = DriverRegistrationRepository()

    @Before
    fun seed() = LocalBackend.reset()

    private fun registration() = mutableStateOf<DriverRegistrationData?>(runBlocking { registrations.fetchByUserId(uid) })

    /** J18: the vehicle step saves on its second tap, onto the registration and the driver's vehicle. */
    @Test
    fun vehicleStepSavesOnTheRegistrationAndTheDriver() {
        val haptics = mutableListOf<HapticFeedbackType>()
        val keyboard = object : HapticFeedback { override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) { haptics += hapticFeedbackType } }
        val confirmationShown = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)
        runBlocking {
            val save = DriverRegistrationTask(uid, keyboard, this, registration(), confirmationShown, mutableStateOf(false),
                registrations, DriverRepository(), mutableStateOf("Kia"), mutableStateOf("Rio"), mutableStateOf("54321"),
                mutableStateOf("Red"), mutableStateOf("2021"), error)
            save.invoke()
            assertEquals(true, confirmationShown.value)
            assertEquals("Toyota", db.document("driver_registrations/seedRegistration1").get().result.getString("vehicleMake"))
            save.invoke()
        }
        assertNull(error.value)
        val stored = db.document("driver_registrations/seedRegistration1").get().result
        assertEquals(listOf("Kia", "Rio", "54321"), listOf("vehicleMake", "vehicleModel", "licensePlateNumber").map(stored::getString))
        assertEquals(4L, stored.getLong("lastStepIndex"))
        val driver = db.document("drivers/$uid").get().result
        assertEquals(listOf("Kia", "54321", "A", "2021"), listOf("vehicle.make", "vehicle.licensePlate", "vehicle.licensePlateLetter", "vehicle.year").map { driver.get(it).toString() })
        assertEquals(false, confirmationShown.value)
    }

    /** J17: a picked document is uploaded under the driver's folder and its link stored on the registration, now pending. */
    @Test
    fun documentUploadStoresItsLinkOnThePendingRegistration() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val photo = File.createTempFile("licence", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        val registration = registration()
        val error = mutableStateOf<String?>(null)
        val busy = mutableStateOf(true)
        runBlocking {
            DriverDocumentUploadAction(DriverDocumentType.driving_license, DriverDocumentUploader(), app, uid, Uri.fromFile(photo),
                registrations, registration, mutableStateOf(null), error, mutableStateOf(true), busy,
                mutableStateOf(DriverDocumentType.driving_license), mutableStateOf(true)).invoke(this)
        }
        assertNull(error.value)
        val stored = db.document("driver_registrations/seedRegistration1").get().result
        assertEquals("pending", stored.getString("status"))
        assertEquals(true, stored.getString("drivingLicenseUrl")!!.endsWith("driver_registrations/$uid/driving_license.jpg"))
        assertEquals("pending", registration.value!!.status.raw)
        assertEquals(false, busy.value)
    }
}
