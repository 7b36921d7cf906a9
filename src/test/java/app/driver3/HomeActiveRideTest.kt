/*
 * Robolectric tests launch the driver app's main activity over a local backend where the seeded
 * driver is available and ride rA is assigned to them. They drive the active-ride card through its
 * steps and check what each step writes. Most tests wait for text, scroll to and click a labelled
 * button, then poll the ride document, shared preferences, toasts, notifications or the next
 * started activity. The location tests feed a simulated GPS fix through the shadow location
 * manager. Two tests reset app-wide state that tests change: the pickup radius and the speeding
 * throttles.
 */
package app.driver3

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.driver.MainActivity
import com.seltetix.driver.R
import firebase.local.LocalBackend
import org.junit.Before
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.driver2.RemoteConfig
import app.driver2.RemoteConfigListener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** The online driver's home with a ride assigned to them, as MainActivity composes it: the active ride and its steps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class HomeActiveRideTest {
    /**
     * The empty rule attaches to whatever activity ActivityScenario launches instead of hosting
     * content itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db get() = FirebaseFirestore.getInstance()

    @Before
    fun assigned() {
        // Every test starts from a reset backend, with the driver set available and rA written
        // fresh before launch.
        LocalBackend.reset()
        db.document("drivers/seedDriver0001").update(mapOf("status" to "available")).result
        // The same point appears in the geo and deep-link URIs that the navigation tests expect,
        // so those tests depend on it.
        val atDriver = mapOf("latitude" to 33.3152, "longitude" to 44.3661)
        db.document("rides/rA").set(mapOf("status" to "driverAssigned", "driverId" to "seedDriver0001", "createdAt" to Date(),
            "pickupLocation" to mapOf("address" to "Pickup Square 9", "coordinate" to atDriver),
            "dropLocation" to mapOf("address" to "Drop Street 4"))).result
    }

    /**
     * Waits up to 5 s for the labelled button, scrolls to it and clicks it, then waits until rA's
     * stored status equals status. A timeout fails the test.
     */
    private fun step(label: Int, status: String) {
        compose.waitUntil(5000) { compose.onAllNodesWithText(context.getString(label)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(context.getString(label)).performScrollTo().performClick()
        compose.waitUntil(5000) { db.document("rides/rA").get().result.getString("status") == status }
    }

    /** J44, J45: at the pickup, "arrived" marks the ride arrived, then "start" starts the trip. */
    @Test
    fun arrivedThenStart() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(5000) { compose.onAllNodesWithText("Pickup Square 9", substring = true).fetchSemanticsNodes().isNotEmpty() }
            step(R.string.car_ride_action_arrived, "driverArrived")
            step(R.string.car_ride_action_start_trip, "inProgress")
        }
    }

    /** J44: "arrived" holds while the pickup is outside app_config/pickup_proximity's radius, read by RemoteConfigListener as DriverApp joins it. */
    @Test
    fun arrivalWaitsForThePickupRadius() {
        // Registers the listener on the config document so the later radius write reaches it.
        db.document("app_config/pickup_proximity").addSnapshotListener(RemoteConfigListener(2))
        // Adds 200 / 111,195 degrees to the latitude, about 200 m north at roughly 111 km per
        // degree of latitude, so the pickup lies outside the 50 m radius.
        db.document("rides/rA").update("pickupLocation", mapOf("address" to "Pickup Square 9",
            "coordinate" to mapOf("latitude" to 33.3152 + 200 / 111_195.0, "longitude" to 44.3661))).result
        try {
            ActivityScenario.launch(MainActivity::class.java).use {
                shown(context.getString(R.string.car_ride_action_arrived))
                compose.onNodeWithText(context.getString(R.string.car_ride_action_arrived)).performScrollTo().performClick()
                // Lets the click's work settle before checking that the status did not move.
                compose.waitForIdle()
                assertEquals("driverAssigned", db.document("rides/rA").get().result.getString("status"))
                // Raising the radius to 1000 m puts the pickup, about 200 m away, inside it, so
                // the same step must now succeed.
                db.document("app_config/pickup_proximity").update("radiusMeters", 1000.0).result
                step(R.string.car_ride_action_arrived, "driverArrived")
            }
        } finally {
            // Restores the shared radius to 50 m, since the 1000 m read from the config write
            // would otherwise carry into later tests.
            RemoteConfig.radiusMeters = 50.0
        }
    }

    /** J51: rating the completed ride offers praise at the top face (the rating starts there) and complaints at the lowest. */
    @Test
    fun ratingChipsFollowTheRating() {
        db.document("rides/rA").update("status", "completed").result
        val (praise, complaint) = context.getString(R.string.rating_top_polite) to context.getString(R.string.rating_low_no_show)
        ActivityScenario.launch(MainActivity::class.java).use {
            shown(praise)
            // clickInCards scrolls the outermost vertical scroll to its end before clicking, so
            // the button is reached wherever it sits in the cards.
            compose.clickInCards(context.getString(R.string.rating_level_terrible))
            shown(complaint)
            assertTrue(compose.onAllNodesWithText(praise).fetchSemanticsNodes().isEmpty())
        }
    }

    /** J42: a ride that names its driver only in `driver.id` is the driver's current ride too. */
    @Test
    fun rideAssignedThroughItsDriverFieldShows() {
        // Removes rA so it cannot supply the action below. rB names the driver only under
        // driver.id.
        db.document("rides/rA").delete().result
        db.document("rides/rB").set(mapOf("status" to "inProgress", "driver" to mapOf("id" to "seedDriver0001"), "createdAt" to Date(),
            "pickupLocation" to mapOf("address" to "Nested Gate 2"))).result
        // Expects the end-trip action that rB's inProgress status calls for.
        ActivityScenario.launch(MainActivity::class.java).use { shown(context.getString(R.string.car_ride_action_end_trip)) }
    }

    /**
     * Waits up to 5 s for any node whose text contains text, not only an exact match.
     */
    private fun shown(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** J50: the passenger cancelling the shown ride alerts the driver with the passenger's reason. */
    @Test
    fun passengerCancellationIsAlerted() {
        ActivityScenario.launch(MainActivity::class.java).use {
            shown("Pickup Square 9")
            // The cancellation is written after the ride is on screen, so the app must react to
            // the live change.
            db.document("rides/rA").update(mapOf("status" to "cancelled", "cancelledBy" to "passenger", "cancellationReason" to "other:Found a bus")).result
            // The reason is stored with an other: prefix. The alert is expected to show only the
            // part after it, Found a bus.
            val alert = context.getString(R.string.ride_cancelled_by_passenger, "Found a bus")
            compose.waitUntil(5000) { ShadowToast.getTextOfLatestToast() == alert }
        }
    }

    /** J49: waiting at the pickup, the no-show cancels the ride as the passenger's no-show. */
    @Test
    fun noShowCancelsTheRide() {
        db.document("rides/rA").update("status", "driverArrived").result
        ActivityScenario.launch(MainActivity::class.java).use {
            shown(context.getString(R.string.rating_low_no_show))
            compose.onNodeWithText(context.getString(R.string.rating_low_no_show)).performScrollTo().performClick()
            shown(context.getString(R.string.action_confirm))
            // onLast takes the last node with the confirm text, where a single-node lookup would
            // fail on several matches.
            compose.onAllNodesWithText(context.getString(R.string.action_confirm)).onLast().performClick()
            compose.waitUntil(5000) { db.document("rides/rA").get().result.getString("cancellationReason") == "Passenger no-show" }
            assertEquals("cancelled", db.document("rides/rA").get().result.getString("status"))
        }
    }

    /** J53: the horn stamps the ride for the passenger's app. */
    @Test
    fun hornStampsTheRide() {
        ActivityScenario.launch(MainActivity::class.java).use {
            shown(context.getString(R.string.ride_action_horn))
            compose.onNodeWithText(context.getString(R.string.ride_action_horn)).performScrollTo().performClick()
            compose.waitUntil(5000) { db.document("rides/rA").get().result.get("lastDriverHornAt") != null }
        }
    }

    /** J55: sharing the trip reports it as a safety event, then opens the share sheet with the ride. */
    @Test
    fun shareTripReportsAndShares() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            shown(context.getString(R.string.ride_action_share))
            compose.onNodeWithText(context.getString(R.string.ride_action_share)).performScrollTo().performClick()
            // The safety event is looked up by ride id, not by document id.
            compose.waitUntil(5000) { db.collection("safety_events").whereEqualTo("rideId", "rA").get().result.documents.isNotEmpty() }
            scenario.onActivity { assertEquals(Intent.ACTION_CHOOSER, shadowOf(it).nextStartedActivity.action) }
        }
    }

    /**
     * Builds a fix dated now in both wall-clock and elapsed-realtime terms, at a fixed point with
     * 5 m accuracy and the given speed in metres per second.
     */
    private fun fix(speedMs: Float) = android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
        latitude = 33.34; longitude = 44.4; accuracy = 5f; speed = speedMs; time = System.currentTimeMillis()
        elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
    }

    private fun locatedAndShown(speedMs: Float, done: () -> Boolean) {
        // Fine-location permission is granted before launch so the app can receive the simulated
        // fix.
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        ActivityScenario.launch(MainActivity::class.java).use {
            shown("Pickup Square 9")
            val locations = shadowOf(context.getSystemService(android.location.LocationManager::class.java))
            compose.waitForIdle()
            locations.simulateLocation(fix(speedMs)) // delivered on the main looper, which waitUntil alone does not run
            // Idling the looper inside each poll delivers the fix and its callbacks before done is
            // checked again.
            compose.waitUntil(5000) { shadowOf(android.os.Looper.getMainLooper()).idle(); done() }
        }
    }

    /** J32: in the app, a fix moves the driver and the ride they drive. */
    @Test
    fun appFixMovesTheDriverAndTheRide() = locatedAndShown(0f) {
        (db.document("rides/rA").get().result.get("driver.currentLocation") as? Map<*, *>)?.get("latitude") == 33.34 &&
            (db.document("drivers/seedDriver0001").get().result.get("currentLocation") as Map<*, *>)["latitude"] == 33.34
    }

    /** J54: over the limit on a trip, the driver is warned and the speeding is recorded on the ride. */
    @Test
    fun speedingOnATripIsWarnedAndRecorded() {
        // The dotted key updates only the nested driver.currentLocation, giving a starting point
        // away from the fix. The inProgress status puts the ride on a trip.
        db.document("rides/rA").update(mapOf("status" to "inProgress", "driver.currentLocation" to mapOf("latitude" to 33.3, "longitude" to 44.3))).result
        // The shadow notification manager lets the check below read the titles of posted
        // notifications.
        val nm = shadowOf(context.getSystemService(android.app.NotificationManager::class.java))
        SharedRideState.lastTimestamp = null; SharedRideState.lastDuration = null // the app-wide throttles other tests may have started
        // A speed of 40 m/s, or 144 km/h, must yield exactly one speeding count on the ride and an
        // overspeed notification.
        locatedAndShown(40f) {
            db.document("rides/rA").get().result.getLong("speedingCount") == 1L && nm.allNotifications.any {
                it.extras.getString(android.app.Notification.EXTRA_TITLE) == context.getString(R.string.safety_overspeed_title) }
        }
    }

    /** J47: a confirmed payment is announced until the driver acknowledges it, which is remembered for the ride. */
    @Test
    fun confirmedPaymentIsAcknowledged() {
        // Date(1000) is 1000 ms after the epoch, and the acknowledgement is expected to be stored
        // as that value, 1000, under a key ending in the ride id.
        db.document("rides/rA").update(mapOf("status" to "paymentConfirmed", "paymentConfirmedAt" to Date(1000))).result
        ActivityScenario.launch(MainActivity::class.java).use {
            shown(context.getString(android.R.string.ok))
            compose.onNodeWithText(context.getString(android.R.string.ok)).performClick()
            // Mode 0 is MODE_PRIVATE, and the file name must match the one the app writes to.
            val prefs = context.getSharedPreferences("driver_prefs", 0)
            compose.waitUntil(5000) { prefs.getString("driver.paymentConfirmedAck.rA", null) == "1000" }
        }
    }

    /** J43: "navigate" opens the pickup in a map app. */
    @Test
    fun navigateOpensThePickupInAMapApp() {
        // The geo URI puts the pickup point in both the path and the q query.
        val geo = Intent(Intent.ACTION_VIEW, Uri.parse("geo:33.3152,44.3661?q=33.3152,44.3661"))
        // Registers an activity for this intent in the shadow package manager, so a lookup for it
        // finds a handler.
        shadowOf(context.packageManager).addResolveInfoForIntent(geo, ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "maps"; name = "Maps" } })
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            shown(context.getString(R.string.driver_notification_action_navigate))
            compose.onNodeWithText(context.getString(R.string.driver_notification_action_navigate)).performScrollTo().performClick()
            shown(context.getString(R.string.driver_notification_action_open_maps))
            compose.onNodeWithText(context.getString(R.string.driver_notification_action_open_maps)).performClick()
            // Compares only the URI; the action and the target are not checked.
            scenario.onActivity { assertEquals(geo.data, shadowOf(it).nextStartedActivity.data) }
        }
    }

    /** J43: with Waze picked in settings (SettingsChangeHandler kind 1), "navigate" opens the pickup in Waze (DeferredAction kind 0). */
    @Test
    fun navigateOpensThePickupInTheChosenApp() {
        // The expected intent targets the pickup by its ll coordinates and names its package
        // explicitly.
        val waze = Intent(Intent.ACTION_VIEW, Uri.parse("waze://?ll=33.3152,44.3661&navigate=yes")).setPackage("com.waze")
        shadowOf(context.packageManager).addResolveInfoForIntent(waze, ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.waze"; name = "Waze" } })
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            SettingsChangeHandler(context, androidx.compose.runtime.mutableStateOf(""), androidx.compose.runtime.mutableStateOf<Any?>(true), 1)("waze")
            shown(context.getString(R.string.driver_notification_action_navigate))
            compose.onNodeWithText(context.getString(R.string.driver_notification_action_navigate)).performScrollTo().performClick()
            // Both the data and the explicit package must match the expected intent.
            scenario.onActivity { val opened = shadowOf(it).nextStartedActivity; assertEquals(waze.data, opened.data); assertEquals("com.waze", opened.`package`) }
        }
    }
}
