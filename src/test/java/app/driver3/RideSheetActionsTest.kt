package app.driver3

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.driver2.RideRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.core.models.CancellationSource
import com.seltetix.driver.R
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Driver
import com.seltetix.core.models.Location
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.User
import firebase.local.LocalBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The active ride sheet's actions for the seeded, signed-in driver, as the sheet's buttons run them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideSheetActionsTest {
    private val db get() = FirebaseFirestore.getInstance()
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    private val ride = Ride(id = "r5", status = RideStatus.driverAssigned, userId = "seedPassenger0001",
        passenger = User(phoneNumber = "+9647807654321"), pickupLocation = Location(address = "Karrada"), dropLocation = Location(address = "Mansour"))

    @Before
    fun seed() {
        LocalBackend.reset()
        db.document("rides/r5").set(mapOf("status" to "driverAssigned", "driverId" to "seedDriver0001", "passengerId" to "seedPassenger0001")).result
    }

    private fun stored(name: String) = db.document("rides/r5").get().result.get(name)

    /** J48: a reason picked in the cancel sheet closes it and cancels the ride as the driver's, with the fee. */
    @Test
    fun cancelWithAReasonCancelsTheRide() {
        val sheetOpen = mutableListOf<Boolean>()
        runBlocking { CancelReasonHandler({ sheetOpen += it }, this, RideRepository(), ride, 2000.0)("changed_plans") }
        assertEquals(listOf(false), sheetOpen)
        assertEquals(listOf("cancelled", "driver", "changed_plans", 2000.0), listOf("status", "cancelledBy", "cancellationReason", "finalFare").map(::stored))
    }

    /** J46: ending the trip at the driver's position asks the passenger to pay the ride's fare. */
    @Test
    fun endTripRequestsPaymentOfTheFare() {
        db.document("rides/r5").update("status", "inProgress").result
        var sheetOpen = true
        runBlocking { RideActions("33.3", "44.4", this, { it: Boolean -> sheetOpen = it }, RideRepository(), ride.copy(status = RideStatus.inProgress, estimatedFare = 9000.0)).invoke() }
        assertEquals(listOf("paymentRequested", 9000.0), listOf(stored("status"), stored("finalFare")))
        assertEquals(false, sheetOpen)
    }

    /** J47: waiting for the payment hands back the ride once the passenger's payment is confirmed. */
    @Test
    fun paymentWaitEndsWhenThePaymentIsConfirmed() {
        db.document("rides/r5").update("status", "paymentConfirmed").result
        val confirmed = mutableStateOf<Ride?>(null)
        runBlocking { RidePaymentPoller(RideRepository(), ride.copy(status = RideStatus.paymentRequested), confirmed) }
        assertEquals(RideStatus.paymentConfirmed, confirmed.value!!.status)
    }

    /** J50: a ride the passenger cancelled alerts the driver once, with the passenger's reason. */
    @Test
    fun passengerCancellationAlertsOnceWithItsReason() {
        val notified = mutableStateOf<String?>(null)
        val cancelled = ride.copy(status = RideStatus.cancelled, cancelledBy = CancellationSource.passenger, cancellationReason = "other:Found a bus")
        repeat(2) {
            runBlocking { RideCancellationNotifier(cancelled, activity, mutableStateOf(null), mutableStateOf(false), mutableStateOf(emptyList()), notified)(this) }
        }
        assertEquals(activity.getString(R.string.ride_cancelled_by_passenger, "Found a bus"), ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
    }

    /** J51: the rating prompt stores the passenger's rating and note and clears the completed ride here. */
    @Test
    fun passengerRatingIsStoredAndTheRideCleared() {
        var finished = false
        runBlocking { NotesSubmitLambda(this, {}, ride, {}, activity, {}, { finished = it }, RideRepository())(4, "Polite") }
        assertEquals(listOf(4L, "Polite", false), listOf("passengerRating", "passengerNote", "passengerRatingSkipped").map { (stored(it) as? Int)?.toLong() ?: stored(it) })
        assertEquals("r5", activity.getSharedPreferences("driver_prefs", 0).getString("driver.locallyClearedCompletedRideId", null))
        assertTrue(finished)
    }

    /** J52: the phone icon dials the passenger of an assigned ride. */
    @Test
    fun phoneIconDialsThePassenger() {
        RideAction(0, ride, activity, false)()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+9647807654321", dial.dataString)
    }

    /** J53: the horn records the horn on the ride and arms the echo guard. */
    @Test
    fun hornIsRecordedOnTheRide() {
        runBlocking { DeferredAction(this, activity, RideRepository(), ride).invoke() }
        assertTrue(stored("lastDriverHornAt") != null)
        assertTrue(activity.getSharedPreferences("horn_echo_guard", 0).getLong("last_driver_horn_at", 0) > 0)
    }

    /** J55: sharing the trip records a safety event and offers the ride's route and id to share. */
    @Test
    fun shareTripRecordsTheEventAndSharesTheRide() {
        var done = false
        runBlocking { ShareRideAction(null, activity, Coordinate(33.3, 44.4), ride, "", { done = true }, mutableStateOf(false)).invoke(this) }
        val event = db.collection("safety_events").get().result.documents.single()
        assertEquals(listOf("r5", "share_trip"), listOf(event.getString("rideId"), event.getString("type")))
        val text = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("Karrada") && text.contains("Mansour") && text.contains("r5"))
        assertTrue(done)
    }

    /** J54: speeding past the limit on a trip warns the driver and records the speeding on the ride. */
    @Test
    fun speedingWarnsTheDriverAndIsRecordedOnTheRide() {
        val onTrip = ride.copy(status = RideStatus.inProgress, driver = Driver(currentLocation = Coordinate(33.3, 44.4)))
        SpeedAlertTask(activity, mutableStateOf(80f), mutableStateOf(onTrip), mutableStateOf(SafetySettingsUiState(60.0, true))).run()
        val posted = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(activity.getString(R.string.safety_overspeed_title), posted.extras.getString("android.title"))
        repeat(200) { if (stored("speedingCount") == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(1L, (stored("speedingCount") as Number).toLong())
    }
}
