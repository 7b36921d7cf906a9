package app.driver3

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** The online driver's home with a ride assigned to them, as MainActivity composes it: the active ride and its steps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class HomeActiveRideTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db get() = FirebaseFirestore.getInstance()

    @Before
    fun assigned() {
        LocalBackend.reset()
        db.document("drivers/seedDriver0001").update(mapOf("status" to "available")).result
        val atDriver = mapOf("latitude" to 33.3152, "longitude" to 44.3661)
        db.document("rides/rA").set(mapOf("status" to "driverAssigned", "driverId" to "seedDriver0001", "createdAt" to Date(),
            "pickupLocation" to mapOf("address" to "Pickup Square 9", "coordinate" to atDriver),
            "dropLocation" to mapOf("address" to "Drop Street 4"))).result
    }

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
}
