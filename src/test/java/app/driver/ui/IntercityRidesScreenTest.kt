/*
 * Robolectric Compose tests drive the intercity rides screen against the local Firebase backend as
 * a signed-in driver. The host rule resets the backend and signs the driver in before the compose
 * rule starts. Each test then writes one intercity ride offer and reads back the documents the
 * screen's actions write: the driver's saved cities in one test, and the ride's assigned driver in
 * the other.
 */
package app.driver.ui

import app.driver3.ComposeHost
import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import firebase.local.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J78: the intercity screen shows the matching offer and saves the chosen cities for the driver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntercityRidesScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Order 0 makes this run before the compose rule: the backend is reset, any earlier session is
     * dropped, and the custom token is mapped to the driver's uid so the sign-in that follows
     * lands on that uid.
     */
    @get:Rule(order = 0) val host = ComposeHost {
        LocalBackend.reset()
        FirebaseAuth.getInstance().signOut()
        FirebaseAuth.tokens["intercity-test"] = "seedDriver0001"
        FirebaseAuth.getInstance().signInWithCustomToken("intercity-test")
    }

    @get:Rule(order = 1) val compose = createComposeRule()

    private val db get() = FirebaseFirestore.getInstance()

    /**
     * Blocks on the write's result so the offer exists before content is set. The offer names this
     * driver, runs from Baghdad to Basra and carries the fare that the first test scrolls to as
     * 15000 IQD.
     */
    private fun offer() = db.document("ride_offers/io1").set(mapOf("driverId" to "seedDriver0001", "status" to "offered", "rideId" to "r9",
            "isIntercity" to true, "intercityFromCity" to "Baghdad", "intercityToCity" to "Basra",
            "pickupLocation" to mapOf("address" to "Karrada"), "estimatedFare" to 15000.0)).result

    @Test
    fun showsTheOfferFromTheDriversCityAndSavesTheDestinations() {
        offer()
        var back = 0
        compose.setContent { IntercityRidesScreen { back++ } }
        // With no configured routes every other city is offered and the first, Basra, is chosen.
        compose.waitUntil(5_000) {
            // performScrollToNode throws until the fare text is inside the scrolling list, so
            // runCatching turns each failed attempt into a retry until the offer has loaded.
            runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("15000 IQD")) }.isSuccess
        }
        compose.onNodeWithText("Mosul").performScrollTo().performClick()
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(5_000) { back == 1 }
        val driver = db.document("drivers/seedDriver0001").get().result
        // The driver's current city is expected to equal the offer's from-city.
        assertEquals("Baghdad", driver.getString("currentCity"))
        assertEquals(listOf("Basra", "Mosul"), driver.get("intercityCities"))
    }

    /** J38 (intercity list): accepting the offer there (RideOfferLaunchAction) assigns its ride to the driver. */
    @Test
    fun acceptingTheOfferAssignsItsRide() {
        db.document("rides/r9").set(mapOf("status" to "searching")).result
        offer()
        compose.setContent { IntercityRidesScreen {} }
        compose.waitUntil(5_000) { runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("Accept")) }.isSuccess }
        compose.onNodeWithText("Accept").performClick()
        compose.waitUntil(5_000) { db.document("rides/r9").get().result.getString("driverId") == "seedDriver0001" }
    }
}
