/*
 * Drives the driver app's FCM messaging service, its ride-offer action receiver and its location
 * service through Robolectric against the local backend, then checks the notifications they post
 * and the Firestore documents they write. Each test starts from the seed restored in seed(), so
 * documents such as users/seedDriver0001, drivers/seedDriver0001 and rides/seedRide3 exist before
 * a test edits them. Stored data is read through waitFor, which alternates main-looper idling with
 * short sleeps until a read gives a non-null value. Posted notifications are read back from the
 * NotificationManager shadow, and their pending intents through the shadows' saved intents.
 */
package com.seltetix.driver

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.RemoteMessage
import firebase.local.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's components as the system starts them: the FCM service, the offer-action receiver, the location service. */
@RunWith(RobolectricTestRunner::class)
class DriverComponentsTest {
    /**
     * The application context that every component is built against; the tests inspect its
     * notification and location services through their shadows.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter rather than a stored value, so each use calls FirebaseFirestore.getInstance() again
     * instead of keeping an instance from construction time.
     */
    private val db get() = FirebaseFirestore.getInstance()

    /**
     * Each test gets a fresh seed, so statuses, offers and tokens changed by one test do not carry
     * into the next.
     */
    @Before
    fun seed() = LocalBackend.reset()

    /** Polls while the components' IO coroutines and the main looper run. */
    private fun <T : Any> waitFor(read: () -> T?): T {
        // This makes up to 300 rounds of about 10 ms sleep each, roughly three seconds plus looper
        // time, before giving up.
        repeat(300) {
            // The main looper is idled before each read so that callbacks queued on the main
            // thread, such as listeners and notification posts, run first.
            shadowOf(Looper.getMainLooper()).idle()
            // The first non-null read returns from waitFor itself. Callers turn "not yet" into
            // null with takeIf; for example, takeIf { it != "offered" } waits until the offer's
            // status changes.
            read()?.let { return it }
            Thread.sleep(10)
        }
        // If every one of the 300 reads gave null, the test fails here with an
        // IllegalStateException.
        error("timed out")
    }

    /**
     * Reads one field of one document through the get task's result, or null when the document
     * lacks that field.
     */
    private fun field(path: String, name: String): Any? = db.document(path).get().result[name]

    /** J35: a ride-offer push posts the offer with accept and decline and stores it as a notification. */
    @Test
    fun rideOfferPushPostsTheOfferWithAcceptAndDeclineAndStoresIt() {
        // create() runs the service's onCreate before a message is delivered, as the system would.
        val service = Robolectric.buildService(DriverMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "ride_offer"); putString("offerId", "o1"); putString("rideId", "seedRide3")
            putString("body", "• نقطة الانطلاق: Karrada\n• الأجرة: 15000")
        }))
        // The offer's notification is looked up under the hashCode of the offer id "o1".
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification("o1".hashCode())
        assertEquals("طلب رحلة جديد", posted.extras.getString(Notification.EXTRA_TITLE))
        // The expected text is rebuilt from the pushed body: the bullets are dropped, the fare
        // 15000 is shown grouped as 15,000 with its currency, and a closing hint follows.
        assertEquals("نقطة الانطلاق: Karrada. الأجرة المقدرة: 15,000 د.ع. اضغط لعرض التفاصيل.", posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(listOf(app.getString(R.string.accept_ride), app.getString(R.string.reject_ride)), posted.actions.map { it.title.toString() })
        // The stored notification's document id comes from the ride id, not the offer id:
        // ride_offer_ followed by seedRide3.
        val saved = waitFor { field("users/seedDriver0001/notifications/ride_offer_seedRide3", "message") }
        assertEquals(posted.extras.getString(Notification.EXTRA_TEXT), saved)
    }

    /** J99: a support message push opens the support chat. */
    @Test
    fun supportMessagePushOpensTheSupportChat() {
        Robolectric.buildService(DriverMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "support_message"); putString("title", "Support"); putString("body", "We have refunded the fare")
        }))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The tap target is checked through the extra_open_route extra of the intent saved in the
        // content intent's shadow.
        assertEquals("support/chat", shadowOf(posted.contentIntent).savedIntent.getStringExtra("extra_open_route"))
    }

    /**
     * A passenger horn push that arrives shortly after this device recorded its own passenger horn
     * posts nothing. A driver horn push in the same state still posts one notification.
     */
    @Test
    fun hornPushEchoingTheDevicesOwnHornIsDropped() {
        // The guard time is set 2,000 ms in the past, a gap this test treats as an echo; the test
        // does not show how long the window lasts.
        app.getSharedPreferences("horn_echo_guard", 0).edit().putLong("last_passenger_horn_at", System.currentTimeMillis() - 2_000).commit()
        val service = Robolectric.buildService(DriverMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("type", "ride_horn"); putString("senderRole", "passenger") }))
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("type", "ride_horn"); putString("senderRole", "driver") }))
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    /**
     * A new FCM token is written to both the users and the drivers document of the seeded driver.
     */
    @Test
    fun refreshedTokenIsSavedOnTheDriverAndTheUser() {
        Robolectric.buildService(DriverMessagingService::class.java).create().get().onNewToken("token-2")
        assertEquals("token-2", waitFor { field("users/seedDriver0001", "fcmToken")?.takeIf { it == "token-2" } })
        assertEquals("token-2", field("drivers/seedDriver0001", "fcmToken"))
    }

    /** J36: the notification's accept assigns the ride to the driver. */
    @Test
    fun acceptActionFromTheNotificationAssignsTheRide() {
        // The offer must exist with status offered before the broadcast, because the receiver acts
        // on ride_offers/o1.
        db.document("ride_offers/o1").set(mapOf("rideId" to "seedRide3", "status" to "offered")).result
        // setClass makes the broadcast explicit to the receiver; the extras carry the offer id and
        // the notification id 7.
        app.sendBroadcast(Intent("com.seltetix.driver.action.ACCEPT_RIDE_OFFER").setClass(app, DriverRideOfferActionReceiver::class.java)
            .putExtra("extra_offer_id", "o1").putExtra("extra_notification_id", 7))
        assertEquals("accepted", waitFor { field("ride_offers/o1", "status")?.takeIf { it != "offered" } })
        // Accepting the offer also writes the ride, setting its driverId and moving its status to
        // driverAssigned.
        assertEquals("seedDriver0001", field("rides/seedRide3", "driverId"))
        assertEquals("driverAssigned", field("rides/seedRide3", "status"))
    }

    /** J36: the notification's decline declines the offer and removes the notification. */
    @Test
    fun declineActionDeclinesTheOfferAndRemovesItsNotification() {
        db.document("ride_offers/o1").set(mapOf("rideId" to "seedRide3", "status" to "offered")).result
        val nm = app.getSystemService(NotificationManager::class.java)!!
        // A notification is posted under id 7 first, so that the receiver's removal of it can be
        // observed.
        nm.notify(7, Notification.Builder(app, "seltetix_driver_updates").setSmallIcon(R.drawable.icon_notification).build())
        app.sendBroadcast(Intent("com.seltetix.driver.action.DECLINE_RIDE_OFFER").setClass(app, DriverRideOfferActionReceiver::class.java)
            .putExtra("extra_offer_id", "o1").putExtra("extra_notification_id", 7))
        assertEquals("declined", waitFor { field("ride_offers/o1", "status")?.takeIf { it != "offered" } })
        waitFor { true.takeIf { shadowOf(nm).getNotification(7) == null } }
        // Declining leaves the ride without a driver.
        assertEquals(null, field("rides/seedRide3", "driverId"))
    }

    @Test
    fun onlineDriverLocationIsWrittenToTheDriverDocument() {
        // The driver is made available and granted fine location before the service starts, the
        // state in which its fix is expected to reach the drivers document.
        db.document("drivers/seedDriver0001").update("status", "available").result
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // startCommand(0, 1) delivers the START_LOCATION intent with flags 0 and start id 1.
        Robolectric.buildService(DriverLocationService::class.java, Intent("com.seltetix.driver.action.START_LOCATION"))
            .create().startCommand(0, 1)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 33.34; longitude = 44.4; accuracy = 5f; time = System.currentTimeMillis()
            // The fix carries the current wall-clock time and the current elapsed-realtime time.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        val location = waitFor {
            // The fix is simulated again in every round, because the service's listener may not
            // yet be registered on the first round.
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
            // Only a currentLocation whose latitude is not 33.3152 ends the wait.
            field("drivers/seedDriver0001", "currentLocation")?.takeIf { (it as Map<*, *>)["latitude"] != 33.3152 }
        } as Map<*, *>
        assertEquals(33.34, location["latitude"])
        assertEquals(44.4, location["longitude"])
    }

    /** J42: the location service follows the driver's assigned ride and shows it in its notification (J43: its map action). */
    @Test
    fun locationServiceShowsTheDriversAssignedRide() {
        db.document("rides/r9").set(mapOf("driverId" to "seedDriver0001", "status" to "driverAssigned", "createdAt" to java.util.Date(),
            "pickupLocation" to mapOf("address" to "Tahrir Square"))).result
        db.document("drivers/seedDriver0001").update("status", "available").result
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Robolectric.buildService(DriverLocationService::class.java, Intent("com.seltetix.driver.action.START_LOCATION")).create().startCommand(0, 1)
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        val assigned = app.getString(R.string.driver_notification_status_driver_assigned)
        // Waits until the notification under id 1201 carries the driver-assigned status string as
        // its title.
        val shown = waitFor { nm.getNotification(1201)?.takeIf { it.extras.getString(Notification.EXTRA_TITLE) == assigned } }
        assertEquals("Tahrir Square", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // J43 (phone): with no passenger number, the notification's last action opens a map app at the pickup.
        assertEquals("geo:0,0?q=Tahrir%20Square", shadowOf(shown.actions.last().actionIntent).savedIntent.dataString)
    }

    /**
     * After the service has started working, setting the driver offline with no assigned ride
     * makes the service stop itself.
     */
    @Test
    fun locationServiceStopsItselfWhenTheDriverGoesOfflineWithoutARide() {
        db.document("drivers/seedDriver0001").update("status", "available").result
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val service = Robolectric.buildService(DriverLocationService::class.java, Intent("com.seltetix.driver.action.START_LOCATION"))
            .create().startCommand(0, 1).get()
        // Waits until the service is in ride mode or updating the driver before going offline, so
        // that the stop follows the status change.
        waitFor { true.takeIf { DriverLocationService.isRideActive(service) || service.isDriverUpdating } }
        db.document("drivers/seedDriver0001").update("status", "offline").result
        waitFor { true.takeIf { shadowOf(service).isStoppedBySelf } }
    }

    @Test
    fun locationServiceDropsAFixThatFailsTheGpsQualityGate() {
        db.document("drivers/seedDriver0001").update("status", "available").result
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val written = mutableListOf<Any?>()
        // Records every currentLocation value the document takes, so the final check covers all
        // writes and not just the last one.
        db.document("drivers/seedDriver0001").addSnapshotListener { snap, _ -> written += snap?.get("currentLocation") }
        val service = Robolectric.buildService(DriverLocationService::class.java, Intent("com.seltetix.driver.action.START_LOCATION"))
            .create().startCommand(0, 1).get()
        waitFor { true.takeIf { service.isDriverUpdating } }
        fun fix(lat: Double, accuracyMeters: Float) = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = 44.4; accuracy = accuracyMeters; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // A fix at 33.2 with 900 m accuracy comes first; the next fix, at 5 m accuracy, arrives
        // only after the interval below.
        locations.simulateLocation(fix(33.2, 900f))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4)) // past the request's minimum interval
        locations.simulateLocation(fix(33.34, 5f))
        waitFor { written.lastOrNull()?.let { it as Map<*, *> }?.takeIf { it["latitude"] == 33.34 } }
        // No recorded write ever held 33.2, the latitude of the low-accuracy fix.
        assertTrue(written.none { (it as? Map<*, *>)?.get("latitude") == 33.2 })
    }
}
