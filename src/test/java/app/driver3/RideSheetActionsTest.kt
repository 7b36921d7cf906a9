package app.driver3

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import app.driver2.RideRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.core.models.Coordinate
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
}
