package app.driver3

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.driver2.RideRepository
import app.driver2.ShipmentRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.RideOffer
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.ShipmentStatus
import firebase.local.LocalBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home offer card's accept and reject and the shipment detail's step, for the seeded driver and open ride. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferActionsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db get() = FirebaseFirestore.getInstance()
    private val offer = RideOffer(id = "o1", rideId = "seedRide3", driverWorld = DriverWorld.taxi)
    private val shipmentOffer = RideOffer(id = "so1", rideId = "s1", driverWorld = DriverWorld.shipping)

    @Before
    fun seed() {
        LocalBackend.reset()
        db.document("ride_offers/o1").set(mapOf("rideId" to "seedRide3", "driverId" to "seedDriver0001", "status" to "offered")).result
        db.document("shipments/s1").set(mapOf("status" to "searching")).result
        db.document("shipment_offers/so1").set(mapOf("shipmentId" to "s1", "driverId" to "seedDriver0001", "status" to "offered")).result
    }

    private fun field(path: String, name: String) = db.document(path).get().result.get(name)

    /** J38: accepting assigns the ride to the driver and clears the selected offer once the ride is confirmed. */
    @Test
    fun acceptAssignsTheRideAndClearsTheSelection() {
        val loading = mutableListOf<Boolean>()
        val selected = mutableListOf<RideOffer?>()
        runBlocking {
            RideOfferHandler("seedDriver0001", false, this, { loading += it }, { selected += it }, ShipmentRepository(), app, RideRepository())(offer)
        }
        assertEquals("seedDriver0001", field("rides/seedRide3", "driverId"))
        assertEquals("accepted", field("ride_offers/o1", "status"))
        assertEquals(listOf(offer, null), selected)
        assertEquals(listOf(true, false), loading)
    }

    /** J39: rejecting a taxi offer hides it and its ride locally and declines it, leaving the ride unassigned. */
    @Test
    fun rejectDeclinesTheOfferAndHidesIt() {
        var hiddenOffers = emptySet<String>()
        var hiddenRides = emptySet<String>()
        runBlocking {
            RideOfferHandler2(false, { hiddenOffers = it }, emptySet(), { hiddenRides = it }, emptySet(), {}, emptyMap(),
                this, app, ShipmentRepository(), RideRepository())(offer)
        }
        assertEquals(setOf("o1"), hiddenOffers)
        assertEquals(setOf("seedRide3"), hiddenRides)
        assertEquals("declined", field("ride_offers/o1", "status"))
        assertNull(field("rides/seedRide3", "driverId"))
    }

    /** J72: accepting a shipment offer claims the shipment for the driver. */
    @Test
    fun acceptClaimsTheShipment() {
        runBlocking { RideOfferHandler("seedDriver0001", false, this, {}, {}, ShipmentRepository(), app, RideRepository())(shipmentOffer) }
        assertEquals(listOf("seedDriver0001", "accepted"), listOf(field("shipments/s1", "driverId"), field("shipments/s1", "status")))
    }

    /** J73: rejecting a shipment offer declines it through the backend. */
    @Test
    fun rejectDeclinesTheShipmentOffer() {
        runBlocking {
            RideOfferHandler2(false, {}, emptySet(), {}, emptySet(), {}, emptyMap(), this, app, ShipmentRepository(), RideRepository())(shipmentOffer)
        }
        assertEquals("declined", field("shipment_offers/so1", "status"))
        assertEquals(null, field("shipments/s1", "driverId"))
    }

    /** J74: the shipment detail's action button moves an assigned shipment to the pickup step. */
    @Test
    fun actionButtonAdvancesTheShipment() {
        db.document("shipments/s1").set(mapOf("status" to "driverAssigned", "driverId" to "seedDriver0001")).result
        val busy = mutableStateOf(false)
        runBlocking { DeferredAction(this, busy, Shipment(id = "s1", status = ShipmentStatus.driverAssigned), ShipmentRepository(), 5)() }
        assertEquals("atPickup", field("shipments/s1", "status"))
        assertEquals(false, busy.value)
    }
}
