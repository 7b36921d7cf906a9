package app.driver3

import android.app.Application
import app.driver2.DriverRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.core.models.User
import firebase.local.LocalBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J30: the home power button's gate and availability update for the seeded, offline driver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoOnlineTest {
    private val events = mutableListOf<String>()

    @Before
    fun seed() = LocalBackend.reset()

    private fun goOnline(user: User) = runBlocking {
        LoginFlowAction({}, true, false, {}, "seedDriver0001", user, { events += "debt" }, { events += "credit" }, true,
            { events += "permission" }, { events += "online=$it" }, this, DriverRepository(), emptyList<String>(), "v1", emptySet<String>()).invoke()
    }

    private fun status() = FirebaseFirestore.getInstance().document("drivers/seedDriver0001").get().result.getString("status")

    @Test
    fun goingOnlineMakesTheDriverAvailable() {
        goOnline(User(driverCredit = 60000.0, driverCreditLimit = 50000.0))
        assertEquals(listOf("online=true"), events)
        assertEquals("available", status())
    }

    @Test
    fun creditAtItsLimitBlocksGoingOnline() {
        goOnline(User(driverCredit = 50000.0, driverCreditLimit = 50000.0))
        assertEquals(listOf("credit"), events)
        assertEquals("offline", status())
    }
}
