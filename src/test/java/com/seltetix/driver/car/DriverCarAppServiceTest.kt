package com.seltetix.driver.car

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.car.app.OnDoneCallback
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.PaneTemplate
import androidx.car.app.model.Row
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestAppManager
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.directions.RouteStep
import app.driver2.AppGlobals
import app.navigation2.ManeuverUtils
import app.ride.HazardListScreen
import app.ride.NavOverlayRenderer
import app.ride.RideNavigationScreen
import androidx.car.app.navigation.model.Maneuver
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.navigation.model.RoutingInfo
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import firebase.local.LocalBackend
import routing.local.LocalRouting
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The car app's own session: its home (online toggle), ride pane and hazard grid (J100, J102, J103), its map's hotspots (J86). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriverCarAppServiceTest {
    /** Seeded, then the seed's driver signs in again, so the app's process-wide driver flows follow the new store. */
    @Before
    fun seed() {
        LocalBackend.reset()
        FirebaseAuth.getInstance().signOut()
        FirebaseAuth.tokens["car-test"] = "seedDriver0001"
        FirebaseAuth.getInstance().signInWithCustomToken("car-test")
    }

    private fun click(delegate: androidx.car.app.model.OnClickDelegate?) {
        delegate!!.sendClick(object : OnDoneCallback {})
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val carContext by lazy { TestCarContext.createCarContext(ApplicationProvider.getApplicationContext()) }
    private val screens get() = carContext.getCarService(TestScreenManager::class.java)

    /** The car home of the app's own session, once the signed-in driver is known. */
    private fun home(): androidx.car.app.Screen {
        carContext.lifecycleOwner.registry.currentState = Lifecycle.State.RESUMED
        SessionController(DriverCarAppService().onCreateSession(), carContext, Intent()).moveToState(Lifecycle.State.RESUMED)
        runBlocking { withTimeout(5_000) { AppGlobals.currentDriver.first { it != null } } }
        return screens.screensPushed.single()
    }

    /** J100: the car home's online toggle makes the driver available. */
    @Test
    fun onlineToggleOnTheCarMakesTheDriverAvailable() {
        click((home().onGetTemplate() as ListTemplate).actionStrip!!.actions.single().onClickDelegate)
        val driver = FirebaseFirestore.getInstance().document("drivers/seedDriver0001")
        repeat(100) { if (driver.get().result.getString("status") != "available") Thread.sleep(20) }
        assertEquals("available", driver.get().result.getString("status"))
    }

    /** The driver's ride stored at [status], opened in the car's ride pane from home, its action clicked; the ride's status after. */
    private fun ridePaneAction(status: String): String? {
        val ride = FirebaseFirestore.getInstance().document("rides/r5")
        ride.set(mapOf("status" to status, "driverId" to "seedDriver0001", "createdAt" to java.util.Date())).result
        click(((home().onGetTemplate() as ListTemplate).singleList!!.items[1] as Row).onClickDelegate)
        val pane = screens.screensPushed.last()
        fun action() = (pane.onGetTemplate() as PaneTemplate).pane.actions.firstOrNull()
        repeat(100) { if (action() == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        click(action()!!.onClickDelegate)
        repeat(100) { if (ride.get().result.getString("status") == status) Thread.sleep(20) }
        return ride.get().result.getString("status")
    }

    /** J102: on the car's ride pane, the action of an assigned ride marks the driver arrived. */
    @Test
    fun arrivedOnTheCarRidePaneMarksTheArrival() = assertEquals("driverArrived", ridePaneAction("driverAssigned"))

    /** J102: on the car's ride pane, the action of a ride waiting at the pickup (not a parcel) starts it. */
    @Test
    fun rideAtThePickupIsStartedFromTheCarRidePane() = assertEquals("inProgress", ridePaneAction("driverArrived"))

    /** J101: on the car navigation screen, the driver's open offer is accepted, then the assigned ride's action marks the arrival. */
    @Test
    fun offerAcceptedAndArrivalMarkedOnTheCarNavigationScreen() {
        val db = FirebaseFirestore.getInstance()
        db.document("rides/r7").set(mapOf("status" to "searching", "createdAt" to java.util.Date())).result
        db.document("ride_offers/o7").set(mapOf("rideId" to "r7", "driverId" to "seedDriver0001", "status" to "offered",
            "createdAt" to java.util.Date(), "expiresAt" to java.util.Date(System.currentTimeMillis() + 60_000))).result
        home()
        val nav = RideNavigationScreen(carContext, NavOverlayRenderer()).also { screens.push(it) }
        fun action(title: String) = (nav.onGetTemplate() as NavigationTemplate).actionStrip!!.actions.first().also {
            if (it.title?.toString() != title) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        }
        repeat(100) { action("Accept") }
        click(action("Accept").onClickDelegate)
        repeat(100) { action("Arrived at pickup") }
        assertEquals("driverAssigned", db.document("rides/r7").get().result.getString("status"))
        click(action("Arrived at pickup").onClickDelegate)
        repeat(100) { if (db.document("rides/r7").get().result.getString("status") == "driverAssigned") { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("driverArrived", db.document("rides/r7").get().result.getString("status"))
    }

    /**
     * J43 (car): the assigned ride's route, from the driver's stored position to the pickup (the routing stand-in's answer),
     * gives the car navigation its next maneuver (the arrival at the pickup) and the estimate.
     */
    @Test
    fun assignedRidesRouteGivesTheCarNavigationItsManeuver() {
        LocalRouting.start()
        FirebaseFirestore.getInstance().document("rides/r8").set(mapOf("status" to "driverAssigned", "driverId" to "seedDriver0001",
            "createdAt" to java.util.Date(), "pickupLocation" to mapOf("coordinate" to mapOf("latitude" to 33.3062, "longitude" to 44.4233)))).result
        home()
        val nav = RideNavigationScreen(carContext, NavOverlayRenderer()).also { screens.push(it) }
        fun template() = nav.onGetTemplate() as NavigationTemplate
        // The route preview waits 300 ms on the main looper before it asks: the looper's clock goes on with the wait.
        repeat(100) { if (template().navigationInfo == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } }
        assertEquals(Maneuver.TYPE_DESTINATION, (template().navigationInfo as RoutingInfo).currentStep!!.maneuver!!.type)
        assertEquals(486L, template().destinationTravelEstimate!!.remainingTimeSeconds)
        assertTrue(LocalRouting.requests.any { "/44.3661,33.3152;44.4233,33.3062?" in it })
    }

    /** The car navigation's step finder: 100 m past a turn, the next maneuver is the step ahead, not the turn just taken. */
    @Test
    fun maneuverJustPastATurnIsTheStepAhead() {
        // Two 1 km legs due north; a degree of latitude is 111,195 m.
        val km = 1000.0 / 111195.0
        val steps = listOf(RouteStep("Turn left", 1000.0, 60.0, "turn-left", 33.0, 44.0, 33.0 + km, 44.0),
            RouteStep("Arrive", 1000.0, 60.0, "arrive", 33.0 + km, 44.0, 33.0 + 2 * km, 44.0))
        val next = ManeuverUtils.findNextManeuver(steps, 33.0 + 1.1 * km, 44.0)!!
        assertEquals(1, next.stepIndex)
        assertEquals(900.0, next.distanceToManeuverMeters, 1.0)
    }

    /** J101 (its start): the car home's navigate row pushes the navigation screen over home, with the driver's ride's next step. */
    @Test
    fun homeOpensTheNavigationScreenAtTheRidesNextStep() {
        FirebaseFirestore.getInstance().document("rides/seedRide3").update(mapOf("status" to "driverAssigned", "driverId" to "seedDriver0001")).result
        val home = home()
        click(((home.onGetTemplate() as ListTemplate).singleList!!.items[3] as Row).onClickDelegate)
        val nav = screens.screensPushed.last() as RideNavigationScreen
        assertEquals(listOf(home, nav), screens.screensPushed)
        fun step() = (nav.onGetTemplate() as NavigationTemplate).actionStrip!!.actions.first().title?.toString()
        repeat(100) { if (step() != "Arrived at pickup") { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("Arrived at pickup", step())
    }

    /** J86: the stored demand hotspots of the driver's city show on the car map once its layers button is on. */
    @Test
    fun demandHotspotsOfTheDriversCityShowOnTheCarMap() {
        FirebaseFirestore.getInstance().document("app_config/demand_hotspots").set(mapOf("cities" to mapOf("Baghdad" to
            mapOf("hotspots" to listOf(mapOf("lat" to 33.31, "lng" to 44.42, "weight" to 0.9, "label" to "Karrada")))))).result
        home()
        val renderer = NavOverlayRenderer()
        val nav = RideNavigationScreen(carContext, renderer).also { screens.push(it) }
        click((nav.onGetTemplate() as NavigationTemplate).actionStrip!!.actions[3].onClickDelegate)
        repeat(100) { if (renderer.hotspots.isEmpty()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(true, renderer.showHotspots)
        assertEquals(listOf("Karrada"), renderer.hotspots.map { it.label })
    }

    /** J103: a hazard tapped in the car's grid is stored at the driver's place. */
    @Test
    fun hazardTappedOnTheCarIsStored() {
        val home = home()
        val rows = (home.onGetTemplate() as ListTemplate).singleList!!.items.map { it as Row }
        assertEquals("Ali Kareem", rows[0].texts.single().toString())
        click(rows[2].onClickDelegate)
        val hazards = screens.screensPushed.last() as HazardListScreen
        click(((hazards.onGetTemplate() as GridTemplate).singleList!!.items[0] as GridItem).onClickDelegate)

        val reports = FirebaseFirestore.getInstance().collection("road_hazard_reports")
        repeat(100) { if (screens.screensRemoved.isEmpty()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        val report = reports.get().result.documents.single()
        assertEquals("accident", report.getString("type"))
        assertEquals("seedDriver0001", report.getString("driverId"))
        assertEquals(33.3152, report.getDouble("location.latitude")!!, 1e-9)
        assertEquals(listOf(hazards), screens.screensRemoved)
        assertEquals(listOf("Done"), carContext.getCarService(TestAppManager::class.java).toastsShown.map { it.toString() })
    }
}
