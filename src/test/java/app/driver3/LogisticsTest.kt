package app.driver3

import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.driver.MainActivity
import com.seltetix.driver.R
import firebase.local.LocalBackend
import routing.local.LocalRouting
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

private val db get() = FirebaseFirestore.getInstance()
private fun shipment(id: String, vararg fields: Pair<String, Any>) = db.document("shipments/$id").set(mapOf("serviceType" to "cargo",
    "createdAt" to Date(), "pickupLocation" to mapOf("address" to "Port gate"), "dropLocation" to mapOf("address" to "Depot 4")) + fields).result

/** The seed, its signed-in driver in the shipping world. */
private fun shippingWorld() {
    LocalBackend.reset()
    DriverSession.clearSession(ApplicationProvider.getApplicationContext())
    db.document("users/seedDriver0001").update("driverWorld", "shipping", "driverWorlds", listOf("shipping")).result
}

private fun ComposeTestRule.waitFor(text: String) = waitUntil(5000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/** The map home's menu opens the side menu, whose "Pending" opens the logistics history, until it lists [row]. */
private fun ComposeTestRule.openHistory(row: String) {
    waitUntil(5000) { onAllNodes(hasContentDescription("Menu")).fetchSemanticsNodes().isNotEmpty() }
    onNode(hasContentDescription("Menu")).performClick()
    waitFor("Pending")
    onNodeWithText("Pending").performScrollTo().performClick()
    waitFor(row)
}

/** The shipping world's logistics history on home, as the signed-in driver's shell shows it. */
@RunWith(RobolectricTestRunner::class)
class LogisticsHistoryTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() {
        shippingWorld()
        shipment("sh1", "status" to "pending")
    }

    /** J77: home's logistics entry opens the history, which lists the open shipments the session streams. */
    @Test
    fun homeOpensTheLogisticsHistory() {
        ActivityScenario.launch(MainActivity::class.java).use { compose.openHistory("Port gate") }
    }

    /** J76: a shipment of the history opens its details, which follow shipments/{id}, its pickup's distance from the driver. */
    @Test
    fun historyRowOpensTheFollowedShipment() {
        db.document("shipments/sh1").update("pickupLocation.coordinate", mapOf("latitude" to 33.3152, "longitude" to 44.3761)).result
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openHistory("Port gate")
            compose.onNodeWithText("Port gate").performClick()
            compose.waitFor("0.9 km")
            compose.waitFor("pending")
            db.document("shipments/sh1").update("status", "searching").result
            compose.waitFor("searching")
        }
    }

    /** J74: the driver's own shipments stay listed up to delivered; closed and cancelled ones don't. */
    @Test
    fun historyKeepsOwnShipmentsUntilTheyClose() {
        listOf("paymentConfirmed", "delivered", "closed", "cancelled").forEach {
            shipment(it, "status" to it, "driverId" to "seedDriver0001", "pickupLocation" to mapOf("address" to "$it dock"))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openHistory("delivered dock")
            compose.onNodeWithText("closed dock").assertDoesNotExist()
            compose.onNodeWithText("cancelled dock").assertDoesNotExist()
            compose.onNodeWithText("paymentConfirmed dock").performClick()
            compose.waitFor("paymentConfirmed")
            compose.onNodeWithText("Continue").performScrollTo().performClick()
            compose.waitUntil(5000) { db.document("shipments/paymentConfirmed").get().result.get("status") == "closed" }
        }
    }
}

/** The shipping world's offers on the online driver's home (a phone's screen). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ShipmentOffersTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * J71, J72: in the shipping world home shows the seeded shipment offer (shipment_offers, read by OfferQueryLambda) with
     * its shipment's pickup and vehicle type; accepting it claims the shipment and takes the offer off home. J74, J76: the
     * history then lists the accepted shipment, whose row opens its detail (its route map above its buttons on a phone),
     * and Continue moves it to the pickup.
     */
    @Test
    fun homeShowsTheShipmentOfferAndAcceptClaimsTheShipment() {
        shippingWorld()
        db.document("drivers/seedDriver0001").update(mapOf("status" to "available")).result
        LocalRouting.start()
        val shown = { compose.onAllNodesWithText("Jamila Market, Baghdad").fetchSemanticsNodes().isNotEmpty() }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(5000) { shown() }
            compose.onNodeWithText("Pickup truck").assertExists()
            compose.clickInCards(ApplicationProvider.getApplicationContext<Application>().getString(R.string.ride_offer_accept))
            compose.waitUntil(5000) { !shown() }
            assertEquals(listOf("seedDriver0001", "accepted"), listOf("driverId", "status").map { db.document("shipments/seedShipment1").get().result.get(it) })
            assertEquals("accepted", db.document("shipment_offers/seedShipmentOffer1").get().result.get("status"))
            compose.openHistory("Jamila Market, Baghdad")
            compose.onNodeWithText("Jamila Market, Baghdad").performClick()
            compose.waitFor("accepted")
            compose.waitUntil(5000) { compose.onAllNodes(hasText(" km · ", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Continue").performScrollTo().performClick()
            compose.waitFor("atPickup")
        }
    }
}

/** The shipment detail route's actions on the driver's own shipment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "h800dp")
class ShipmentDetailTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule(order = 0) val host = ComposeHost {
        LocalBackend.reset()
        shipment("sh2", "status" to "driverAssigned", "driverId" to "seedDriver0001")
    }

    @get:Rule(order = 1) val compose = createComposeRule()

    private fun stored(name: String) = db.document("shipments/sh2").get().result.get(name)

    private fun open() {
        compose.setContent { ShipmentScreens.ShipmentDetailScreen("sh2", LatLng(33.3, 44.4)) {} }
        compose.waitUntil(5000) { compose.onAllNodesWithText("driverAssigned").fetchSemanticsNodes().isNotEmpty() }
    }

    /** J74: the detail's step moves the driver's shipment on to the pickup. */
    @Test
    fun stepMovesTheShipmentToThePickup() {
        open()
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("atPickup").fetchSemanticsNodes().isNotEmpty() }
    }

    /** With the driver's position unknown (0, 0), the detail shows no distance to the pickup. */
    @Test
    fun unknownPositionShowsNoDistanceToThePickup() {
        db.document("shipments/sh2").update("pickupLocation.coordinate", mapOf("latitude" to 33.3152, "longitude" to 44.3761)).result
        compose.setContent { ShipmentScreens.ShipmentDetailScreen("sh2", LatLng(0.0, 0.0)) {} }
        compose.waitUntil(5000) { compose.onAllNodesWithText("driverAssigned").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(SemanticsMatcher("a distance in km") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("""\d+\.\d km""").matches(it.text) }
        }).assertCountEquals(0)
    }

    /** Puts the shipment's pickup and drop on the map, then opens it with the routing services at [routing]. */
    private fun openRouted(routing: String) {
        System.setProperty(LocalRouting.MAPBOX_PROPERTY, "$routing/directions/v5/mapbox/")
        System.setProperty(LocalRouting.OSRM_PROPERTY, "$routing/route/v1/")
        db.document("shipments/sh2").update("pickupLocation.coordinate", mapOf("latitude" to 33.3152, "longitude" to 44.3761),
            "dropLocation.coordinate", mapOf("latitude" to 33.3152, "longitude" to 44.4661)).result
        open()
    }

    private fun waitForText(text: String) = compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** J76: the detail routes the driver's shipment from the driver by its pickup to its drop (the routing stand-in's answer). */
    @Test
    fun detailShowsTheShipmentsRoute() {
        openRouted("http://127.0.0.1:${LocalRouting.start().port}")
        waitForText("11.2 km · 17 min")
        assertTrue(LocalRouting.requests.last().startsWith("/directions/v5/mapbox/driving-traffic/44.4,33.3;44.3761,33.3152;44.4661,33.3152?"))
    }

    /** J76: when the routing service fails, the detail shows the straight line's estimate (driver, pickup, drop at 35 km/h). */
    @Test
    fun failedRouteFallsBackToTheStraightLine() {
        openRouted("http://127.0.0.1:1")
        waitForText("11.2 km · 20 min")
    }

    /** J75: cancelling with a reason cancels the shipment as the driver's. */
    @Test
    fun cancelWithAReasonCancelsTheShipment() {
        open()
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("Choose a reason").performTextInput("Truck broke down")
        compose.onNodeWithText("Confirm").performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("cancelled").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf("driver", "Truck broke down"), listOf(stored("cancelledBy"), stored("cancellationReason")))
    }
}
