/*
 * Launches MainActivity under Robolectric with an 800dp-tall screen and inspects the map that the
 * home screen embeds. The map is found by walking the decor view for the first MapView and reading
 * the DriverMapHolder kept in its tag. The tests poll that holder with waitUntil because markers,
 * hotspots and routes appear asynchronously. One test writes an assigned ride, then checks that
 * pickup, drop and route appear and that all three markers fall between the buttons' bottom and
 * the ride card's top. The other picks a hazard in its sheet and reads back the stored report.
 */
package app.driver3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.driver.MainActivity
import com.seltetix.driver.R
import firebase.local.LocalBackend
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.maps.MapView
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shell's home as MainActivity composes it: HomeRoute → RideRequestScreen → the map home (RideHomeScreen). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class RideHomeScreenTest {
    /**
     * This is an empty rule because MainActivity supplies the content, not the test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db get() = FirebaseFirestore.getInstance()

    @Before
    fun seeded() = LocalBackend.reset()

    /**
     * This is a depth-first search in child order. It returns the first MapView found, or null if
     * there is none.
     */
    private fun View.mapView(): MapView? = when {
        this is MapView -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).mapView() }
        else -> null
    }

    /**
     * The safe cast gives null instead of throwing when the tag is missing or holds another type.
     */
    private fun View.mapHolder(): DriverMapHolder? = mapView()?.tag as? DriverMapHolder

    /**
     * J28: the map home puts the driver at their stored position among the city's demand hotspots; a ride assigned to them adds
     * its pickup, drop and route line, framed with the driver between the buttons and the ride card.
     */
    @Test
    fun mapShowsTheDriverThenTheRideWithItsRoute() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            var holder: DriverMapHolder? = null
            // Each call reads the holder again on the activity's thread and returns it, so polling
            // picks up a holder that appears later.
            val map = { scenario.onActivity { holder = it.window.decorView.mapHolder() }; holder }
            // This compares the seeded driver position exactly, latitude 33.3152 and longitude
            // 44.3661.
            compose.waitUntil(5000) { map()?.driverMarker?.position.let { it?.latitude == 33.3152 && it.longitude == 44.3661 } }
            compose.waitUntil(5000) { holder!!.hotspotPolygons.isNotEmpty() } // the seed's Baghdad demand hotspots
            // Writing a ride with status driverAssigned for this driver is what makes the home
            // screen show the ride.
            db.document("rides/rA").set(mapOf("status" to "driverAssigned", "driverId" to "seedDriver0001", "createdAt" to Date(),
                "pickupLocation" to mapOf("address" to "Pickup Square 9", "coordinate" to mapOf("latitude" to 33.3252, "longitude" to 44.3761)),
                "dropLocation" to mapOf("address" to "Drop Street 4", "coordinate" to mapOf("latitude" to 33.3452, "longitude" to 44.4061)))).result
            compose.waitUntil(5000) { map()?.let { it.pickupMarker != null && it.dropMarker != null && it.routePolylines.isNotEmpty() } == true }
            assertEquals(33.3252, holder!!.pickupMarker!!.position.latitude, 1e-9)
            // Both bounds are window coordinates: the card's top comes from its label, and the
            // buttons' bottom from the hazard button.
            val cardTop = compose.onNodeWithText(context.getString(R.string.car_ride_label)).fetchSemanticsNode().boundsInWindow.top
            val buttonsBottom = compose.onNodeWithContentDescription(context.getString(R.string.car_hazard_report_title)).fetchSemanticsNode().boundsInWindow.bottom
            var view: MapView? = null
            scenario.onActivity { view = it.window.decorView.mapView() }
            compose.waitUntil(5000) {
                // The projection gives y relative to the map view, so the map's top in the window
                // is added to it. For example, a marker at y 300 in a map starting at window y 24
                // lies at 324.
                val top = IntArray(2).also { view!!.getLocationInWindow(it) }[1]
                listOf(holder!!.driverMarker!!, holder!!.pickupMarker!!, holder!!.dropMarker!!)
                    .all { top + holder!!.map.projection.toScreenLocation(it.position).y in buttonsBottom..cardTop }
            }
        }
    }

    /** J106: the hazard button's sheet stores the chosen hazard at the driver's position (road_hazard_reports). */
    @Test
    fun hazardChoiceIsReportedAtTheDriversPosition() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // runCatching turns the assertExists failure into false until the button is composed.
            compose.waitUntil(5000) { runCatching { compose.onNodeWithContentDescription(context.getString(R.string.car_hazard_report_title)).assertExists() }.isSuccess }
            compose.onNodeWithContentDescription(context.getString(R.string.car_hazard_report_title)).performClick()
            compose.onNodeWithText(context.getString(R.string.hazard_closed_road)).performClick()
            val reports = db.collection("road_hazard_reports")
            // The loop waits until a report is stored. single() then requires exactly one.
            compose.waitUntil(5000) { reports.get().result.documents.isNotEmpty() }
            val report = reports.get().result.documents.single()
            assertEquals("closed_road", report.getString("type"))
            // The report's latitude must equal the driver's seeded latitude 33.3152.
            assertEquals(33.3152, report.getDouble("location.latitude")!!, 1e-9)
            assertEquals("seedDriver0001", report.getString("driverId"))
        }
    }
}
