package app.driver3

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.driver.MainActivity
import com.seltetix.driver.R
import firebase.local.LocalBackend
import app.media.AnalyticsLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper

/** The online driver's home, as MainActivity composes it: the open ride offers and the offer broadcast. */
@RunWith(RobolectricTestRunner::class)
class HomeRideOffersTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db get() = FirebaseFirestore.getInstance()

    @Before
    fun online() {
        LocalBackend.reset()
        db.document("drivers/seedDriver0001").update(mapOf("status" to "available")).result
        db.document("ride_offers/o1").set(mapOf("rideId" to "seedRide3", "driverId" to "seedDriver0001", "status" to "offered",
            "pickupLocation" to mapOf("address" to "Pickup Square 7", "coordinate" to mapOf("latitude" to 33.3287, "longitude" to 44.4208)))).result
    }

    /**
     * J37: online, home lists the driver's open offer (its pickup 5.3 km from the driver's stored position, before the shell's
     * own fix) with the request sound looping; accepting it there assigns the ride and takes the offer off the list.
     */
    @Test
    fun acceptFromTheOfferList() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(5000) { compose.onAllNodesWithText("Pickup Square 7").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("5.3 km").assertExists()
            assertTrue(AnalyticsLogger.playing)
            compose.clickInCards(context.getString(R.string.ride_offer_accept))
            compose.waitUntil(5000) { compose.onAllNodesWithText("Pickup Square 7").fetchSemanticsNodes().isEmpty() }
            assertEquals("seedDriver0001", db.document("rides/seedRide3").get().result.getString("driverId"))
            assertFalse(AnalyticsLogger.playing)
        }
    }

    /** J38: with the cash debt past its limit, accepting is refused with the insufficient-balance text, and the ride and the offer stay open. */
    @Test
    fun acceptPastTheDebtLimitIsRefused() {
        db.document("users/seedDriver0001").update(mapOf("cashDebt" to 40000.0)).result
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(5000) { compose.onAllNodesWithText("Pickup Square 7").fetchSemanticsNodes().isNotEmpty() }
            compose.clickInCards(context.getString(R.string.ride_offer_accept))
            compose.waitUntil(5000) { ShadowToast.getTextOfLatestToast() == context.getString(R.string.insufficient_balance_accept) }
            assertEquals(null, db.document("rides/seedRide3").get().result.getString("driverId"))
            assertEquals("offered", db.document("ride_offers/o1").get().result.getString("status"))
        }
    }

    /** J39: a declined offer stays hidden after a restart (OfferStore) while it is offered again unchanged, and shows once it changes. */
    @Test
    fun aDeclinedOfferStaysHiddenUntilItChanges() {
        val shown = { compose.onAllNodesWithText("Pickup Square 7").fetchSemanticsNodes().isNotEmpty() }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(5000) { shown() }
            compose.clickInCards(context.getString(R.string.reject))
            compose.waitUntil(5000) { !shown() }
        }
        db.document("ride_offers/o1").update(mapOf("status" to "offered")).result
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(5000) { compose.onAllNodesWithText(context.getString(R.string.tab_profile)).fetchSemanticsNodes().isNotEmpty() }
            compose.waitForIdle()
            assertFalse(shown())
            db.document("ride_offers/o1").update(mapOf("wave" to 2)).result
            compose.waitUntil(5000) { shown() }
        }
    }

    /** J37 (offer broadcast): online, a push's offer that is no longer open has its notification cancelled by the registered receiver. */
    @Test
    fun offerBroadcastCancelsAGoneOffersNotification() {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(5000) { compose.onAllNodesWithText("Pickup Square 7").fetchSemanticsNodes().isNotEmpty() }
            manager.notify("gone".hashCode(), Notification.Builder(context, "driver_request_v2").setSmallIcon(android.R.drawable.ic_dialog_info).build())
            context.sendBroadcast(Intent("com.seltetix.driver.action.RIDE_OFFER").putExtra("extra_offer_id", "gone"))
            compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(manager).getNotification("gone".hashCode()) == null }
        }
    }
}
