/*
 * Robolectric tests call the driver app's repositories directly against a local backend seeded
 * with one auth user, then read the written Firestore documents back. The put and doc helpers
 * block on each write and read with runBlocking and await, so every assertion sees the state the
 * repository left behind. The seed file is named by a system property before the reset and cleared
 * afterwards, which returns later tests to the default seed.
 */
package app.driver2

import android.app.Application
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.core.models.Complaint
import com.seltetix.core.models.Coordinate
import data.InsufficientBalanceException
import firebase.local.LocalBackend
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The repositories as the app calls them, on the stand-ins seeded with one signed-in driver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {
    private val db get() = FirebaseFirestore.getInstance()
    private lateinit var uid: String

    /**
     * Duplicate field names collapse in mapOf, with the last pair winning. set replaces the whole
     * document.
     */
    private fun put(path: String, vararg fields: Pair<String, Any?>) = runBlocking { db.document(path).set(mapOf(*fields)).await() }
    private fun doc(path: String) = runBlocking { db.document(path).get().await() }

    @Before
    fun seed() {
        val seed = File.createTempFile("seed", ".json").apply {
            // currentUser!! below throws unless this seed leaves a user signed in.
            writeText("""{"auth": {"signedIn": "d1", "users": [{"uid": "d1", "phoneNumber": "+9647700000001"}]}}""")
            deleteOnExit()
        }
        System.setProperty(LocalBackend.SEED_PROPERTY, seed.path)
        LocalBackend.reset()
        uid = FirebaseAuth.getInstance().currentUser!!.uid
    }

    @After
    fun unseed() {
        System.clearProperty(LocalBackend.SEED_PROPERTY)
        LocalBackend.reset()
    }

    @Test
    fun acceptingAnOfferAssignsTheRide() = runBlocking {
        put("rides/r1", "status" to "searching")
        put("ride_offers/o1", "rideId" to "r1", "driverId" to uid, "status" to "offered")
        RideRepository().acceptRideOfferById("o1")
        assertEquals(uid, doc("rides/r1").getString("driverId"))
        assertEquals("driverAssigned", doc("rides/r1").getString("status"))
        assertEquals("accepted", doc("ride_offers/o1").getString("status"))
    }

    @Test
    fun acceptingIsRefusedAtOrBelowTheCreditLimit() = runBlocking {
        put("users/$uid", "driverCredit" to 5000.0, "driverCreditLimit" to 5000.0)
        put("rides/r1", "status" to "searching")
        put("ride_offers/o1", "rideId" to "r1", "driverId" to uid, "status" to "offered")
        // A credit of 5000 equal to the limit of 5000 counts as at the limit, so acceptance must
        // throw InsufficientBalanceException and leave the offer unchanged.
        assertTrue(runCatching { RideRepository().acceptRideOfferById("o1") }.exceptionOrNull() is InsufficientBalanceException)
        assertEquals("offered", doc("ride_offers/o1").getString("status"))
    }

    @Test
    fun rideStatusStepIsRefusedOutOfOrder() = runBlocking {
        put("rides/r2", "status" to "driverAssigned", "driverId" to uid)
        // Completing straight from driverAssigned skips steps, so the status must stay the same.
        // The arrival step that follows is allowed.
        RideRepository().completeRide("r2")
        assertEquals("driverAssigned", doc("rides/r2").getString("status"))
        RideRepository().markDriverArrived("r2")
        assertEquals("driverArrived", doc("rides/r2").getString("status"))
    }

    @Test
    fun supportMessageUpdatesInboxSummaryAndReadMarks() = runBlocking {
        put("support_inbox/$uid/messages/m1", "text" to "How can we help?", "senderRole" to "admin", "read" to false)
        val inbox = SupportInbox()
        // The surrounding spaces are expected to be trimmed in the inbox summary.
        inbox.sendMessage("  My fare is wrong ")
        val summary = doc("support_inbox/$uid")
        assertEquals("My fare is wrong", summary.getString("lastMessageText"))
        assertEquals("user", summary.getString("lastSenderRole"))
        inbox.markMessagesRead()
        val messages = db.collection("support_inbox/$uid/messages").get().await().documents
        assertEquals(0L, doc("support_inbox/$uid").getLong("unreadForUser"))
        // Marking messages read covers the admin's m1, while the driver's own message keeps read
        // false.
        assertTrue(messages.single { it.id == "m1" }.getBoolean("read")!!)
        assertFalse(messages.single { it.getString("senderRole") == "user" }.getBoolean("read")!!)
    }

    @Test
    fun chatMessageRespectsTheCharacterQuota() = runBlocking {
        put("rides/r3", "status" to "inProgress", "driverId" to uid, "passengerId" to "p1")
        put("rideChats/r3", "charLimit" to 10, "driverCharsUsed" to 8, "passengerCharsUsed" to 0)
        val chat = RideChatRepository()
        // With 8 of 10 characters used, the 8-character text would reach 16 and is refused. The
        // 2-character reply then brings the count to exactly 10.
        assertTrue(runCatching { chat.sendMessage("r3", uid, "too long") }.isFailure)
        chat.sendMessage("r3", uid, "ok")
        assertEquals(10L, doc("rideChats/r3").getLong("driverCharsUsed"))
    }

    @Test
    fun hazardReportAndComplaintAreStored() = runBlocking {
        AppGlobals.rideRepository.reportHazard(Coordinate(33.31, 44.36), "pothole", uid)
        ComplaintRepository().submitComplaint(Complaint(rideId = "r1", driverId = uid, reason = "Rude passenger"))
        // single throws unless exactly one report was stored.
        val hazard = db.collection("road_hazard_reports").get().await().documents.single()
        assertEquals("pothole", hazard.getString("type"))
        assertEquals(uid, hazard.getString("driverId"))
        assertEquals("Rude passenger", db.collection("complaints").get().await().documents.single().getString("reason"))
    }

    @Test
    fun driverLocationWriteCarriesItsGeohash() = runBlocking {
        DriverRepository().updateLocation(uid, Coordinate(57.64911, 10.40744))
        // The driver document must carry the location's five-character geohash.
        assertEquals("u4pru", doc("drivers/$uid").getString("geohash"))
    }
}
