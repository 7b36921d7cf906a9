package app.driver3

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.driver2.DriverRepository
import app.driver2.EarningsRepository
import app.driver2.QuestRepository
import com.seltetix.core.models.Quest
import com.seltetix.core.models.QuestProgress
import com.seltetix.core.models.User
import com.seltetix.core.models.DriverEarnings
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import firebase.local.LocalBackend
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The seeded, signed-in driver's session: going online, its loads (wallet, rides, earnings, quests), the sign-out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriverSessionTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db get() = FirebaseFirestore.getInstance()
    private val uid = "seedDriver0001"

    @Before
    fun seed() = LocalBackend.reset()

    /** Polls while the session's coroutines (main and IO) run. */
    private fun <T : Any> waitFor(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    /** J08: signing out empties the FCM token on the user and the driver and ends the auth session. */
    @Test
    fun signOutClearsTheTokensAndTheSignIn() {
        db.document("users/$uid").update("fcmToken", "tok").result
        db.document("drivers/$uid").update("fcmToken", "tok").result
        DriverSession.signOut(app)
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The two clears run on IO, one after the other: wait for both.
        val tokens = { listOf("users", "drivers").map { db.document("$it/$uid").get().result.getString("fcmToken") } }
        waitFor { true.takeIf { tokens() == listOf("", "") } }
    }

    /** J65: the wallet preload brings the balance and the driver's transactions, newest first. */
    @Test
    fun walletPreloadBringsBalanceAndNewestTransactionsFirst() {
        db.document("transactions/t1").set(mapOf("userId" to uid, "type" to "walletTopUp", "amount" to 5000.0, "createdAt" to Date(1_000))).result
        db.document("transactions/t2").set(mapOf("userId" to uid, "type" to "rideEarning", "amount" to 8075.0, "createdAt" to Date(2_000))).result
        db.document("transactions/t3").set(mapOf("userId" to "someoneElse", "amount" to 1.0)).result
        AppStateHolder.setSortOrder(uid, true)
        val wallet = waitFor { AppStateHolder.filterFlow.value.takeIf { !it.loading && it.user != null } }
        assertEquals(25000.0, wallet.user!!.walletBalance, 0.0)
        assertEquals(listOf("t2", "t1"), wallet.transactions.map { it.id })
    }

    /** J61: the earnings summary counts today's completed ride at its fare less the commission, with the acceptance rate and rating. */
    @Test
    fun earningsSummaryCountsTodaysCompletedRide() {
        db.document("users/d9").set(mapOf("rating" to 4.5, "acceptanceStats" to mapOf("offers" to 10, "accepts" to 8))).result
        db.document("rides/e1").set(mapOf("driverId" to "d9", "status" to "completed", "estimatedFare" to 9000.0,
            "finalFare" to 9500.0, "commissionAmount" to 1425.0, "createdAt" to Date(), "completedAt" to Date())).result
        val earnings = mutableStateOf<DriverEarnings?>(null)
        val error = mutableStateOf<String?>(null)
        runBlocking { EarningsLoader("d9", EarningsRepository(), earnings, error).load() }
        assertNull(error.value)
        assertEquals(8075.0, earnings.value!!.todayEarnings, 0.0)
        assertEquals(1, earnings.value!!.todayTrips)
        assertEquals(0.8, earnings.value!!.acceptanceRate, 1e-9)
        assertEquals(4.5, earnings.value!!.rating, 0.0)
    }

    /** J62: the ride history preload brings the driver's own rides. */
    @Test
    fun ridesPreloadBringsTheDriversRides() {
        AppStateHolder.setFilterTags(uid, true)
        val rides = waitFor { AppStateHolder.shipmentFlow.value.takeIf { !it.loading }?.rides?.takeIf { it.isNotEmpty() } }
        assertEquals(setOf("seedRide1", "seedRide2"), rides.map { it.id }.toSet())
    }

    /** J59: the bonus tab's quests come with the driver's progress on each. */
    @Test
    fun activeQuestsComeWithTheDriversProgress() {
        val quests = mutableStateOf<List<Quest>>(emptyList())
        val progress = mutableStateOf<Map<String, QuestProgress>>(emptyMap())
        runBlocking { QuestProgressCollector(uid, quests, progress, mutableStateOf(null), QuestRepository()).collect(this) }
        assertEquals(listOf("Weekly 20 rides"), quests.value.map { it.title })
        assertEquals(2, progress.value.getValue("seedQuest1").progress)
    }

    /** J30: the power button's gate lets a driver with credit above the limit go online, or blocks at the limit. */
    @Test
    fun goingOnlineMakesTheDriverAvailableUnlessTheCreditIsAtItsLimit() {
        fun goOnline(credit: Double) = mutableListOf<String>().also { events ->
            runBlocking {
                LoginFlowAction({}, true, false, {}, uid, User(driverCredit = credit, driverCreditLimit = 50000.0), { events += "debt" },
                    { events += "credit" }, true, {}, { events += "online" }, this, DriverRepository(), emptyList<String>(), "v1", emptySet<String>()).invoke()
            }
        }
        assertEquals(listOf("credit"), goOnline(50000.0))
        assertEquals("offline", db.document("drivers/$uid").get().result.getString("status"))
        assertEquals(listOf("online"), goOnline(60000.0))
        assertEquals("available", db.document("drivers/$uid").get().result.getString("status"))
    }
}
