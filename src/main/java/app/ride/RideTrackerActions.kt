package app.ride

import android.content.Intent
import android.net.Uri
import androidx.car.app.CarToast
import app.directions.RouteResult
import app.directions.RouteStep
import app.driver2.AppGlobals
import app.driver3.ToggleAction
import app.driver3.VisibilityState
import app.driver3.reportSafetyEvent
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.RideOffer
import com.seltetix.core.models.RideStatus
import app.sorting.OfferComparator
import java.util.Date
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import com.seltetix.driver.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The signed-in driver's open ride offers (`ride_offers` made to the driver, still offered and not expired), newest
 * first as the phone's offer list orders them; the ride tracker keeps them for the car.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun driverRideOffers(): Flow<List<RideOffer>> = AppGlobals.uidFlow.flatMapLatest { uid ->
    if (uid == null) flowOf(emptyList()) else callbackFlow {
        val registration = AppGlobals.rideRepository.rideOffersCollection.whereEqualTo("driverId", uid)
            .whereEqualTo("status", "offered").addSnapshotListener { snapshot, error ->
                if (error != null) return@addSnapshotListener
                val now = Date()
                trySend(snapshot?.documents.orEmpty()
                    .mapNotNull { doc -> runCatching { doc.toObject(RideOffer::class.java)?.copy(id = doc.id) }.getOrNull() }
                    .filter { it.expiresAt.after(now) }.sortedWith(OfferComparator(15)))
            }
        awaitClose { registration.remove() }
    }
}

/** The car navigation's name for a route's steps: each step ends in one maneuver. */
val RouteResult.maneuvers: List<RouteStep> get() = steps

/**
 * What the car navigation screen's buttons do ([RideTracker]'s actions): offers and ride steps go through the
 * tracker's ride repository, as the car's ride pane and offer card send them.
 */
internal object RideTrackerActions {
    /** Runs [block] in the tracker's scope among its ride jobs; a failure shows the car's error toast. */
    private fun run(block: suspend () -> Unit) {
        RideTracker.pendingJobs.add(RideTracker.scope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                RideTracker.context?.let { CarToast.makeText(it, it.getString(R.string.failed_to_make_a_phone_call_3_9), CarToast.LENGTH_SHORT).show() }
            }
        })
    }

    /** The offer leaves the car's list once answered. */
    private fun dropOffer(offerId: String) {
        RideTracker.offersFlow.value = RideTracker.offersState.value.filter { it.id != offerId }
    }

    fun acceptOffer(offerId: String) {
        if (offerId.isBlank()) return
        run { RideTracker.rideRepository.acceptRideOfferById(offerId); dropOffer(offerId) }
    }

    /** An open offer ("open_" id) is only dropped from the list; the others are declined in the store. */
    fun rejectOffer(offerId: String) {
        if (offerId.isBlank()) return
        run {
            if (!offerId.startsWith("open_")) RideTracker.rideRepository.declineRideOffer(offerId)
            dropOffer(offerId)
        }
    }

    /**
     * The ride's one next step, as the car's ride pane sends it: arrived at the pickup, end of the trip with the
     * fare for the driver's position (the drop point while none is known), then completion once payment is asked.
     */
    fun wheelActionPressed(rideId: String) {
        val ride = RideTracker.rideState.value?.takeIf { it.id == rideId } ?: return
        val repository = RideTracker.rideRepository
        when (ride.status) {
            RideStatus.driverAssigned -> run { repository.markDriverArrived(ride.id) }
            RideStatus.inProgress -> {
                val here = RideTracker.locationState.value
                run { repository.requestPaymentWithFare(ride, here?.latitude ?: 0.0, here?.longitude ?: 0.0) }
            }
            RideStatus.paymentRequested, RideStatus.paymentConfirmed -> run { repository.completeRide(ride.id) }
            else -> Unit
        }
    }

    /** Opens the dialer at the ride's passenger; a phone of punctuation only dials nothing. */
    fun callClientAction() {
        val phone = RideTracker.rideState.value?.passenger?.phoneNumber.orEmpty().filter { it.isDigit() || it == '+' }
        if (phone.isNotBlank()) dial(phone)
    }

    /**
     * Reports an emergency safety event at the driver's position with the current ride, and opens the dialer at
     * the emergency number at once; a failed, impossible or still unconfirmed report does not hold the call back.
     */
    fun emergencyAction() {
        val here = RideTracker.locationState.value?.let { Coordinate(it.latitude, it.longitude) }
            ?: RideTracker.driverState.value?.currentLocation
        val ride = RideTracker.rideState.value
        RideTracker.pendingJobs.add(RideTracker.scope.launch {
            if (here != null) runCatching { reportSafetyEvent(null, ride, here, true, "") }
        })
        dial("911")
    }

    private fun dial(number: String) {
        val context = RideTracker.context ?: return
        try {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            CarToast.makeText(context, context.getString(R.string.failed_to_make_a_phone_call_3_9), CarToast.LENGTH_SHORT).show()
        }
    }

    /** The same switch as the car home's: the driver's status in the store follows. */
    fun toggleOnlineAction() {
        val available = !RideTracker.activeState.value
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
        CarSessionState.availableState.value = available
        RideTracker.availableFlow.value = available
        CarSessionState.scope.launch(Dispatchers.IO, block = AvailabilityUpdate(uid, available))
    }

    fun toggleHotspotsAction() {
        CarSessionState.flagState.value = !CarSessionState.flagState.value
    }

    fun toggleVisibilityAction() {
        ToggleAction(VisibilityState.isVisible()).invoke()
    }
}
