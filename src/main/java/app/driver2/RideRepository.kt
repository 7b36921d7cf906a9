package app.driver2

import app.firebase.FirebaseProvider
import app.rides.RideMapper
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideOffer
import com.seltetix.core.models.RideStatus
import data.InsufficientBalanceException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Firestore operations on rides and ride offers, as the driver runs them. */
open class RideRepository {
    private val firestore get() = FirebaseProvider.firestore()
    val ridesCollection get() = firestore.collection("rides")
    val rideOffersCollection get() = firestore.collection("ride_offers")

    fun parseRide(doc: DocumentSnapshot): Ride? =
        runCatching { doc.toObject(Ride::class.java) }.getOrNull()?.let { StringResources.normalizeRide(it.copy(id = doc.id)) }

    fun rideFromDocument(doc: DocumentSnapshot): Ride? = if (doc.exists()) parseRide(doc) else null

    /** Built from the fields alone, for offers that do not map onto [RideOffer]. */
    fun rideOfferFromDocument(doc: DocumentSnapshot, rideId: String): RideOffer =
        RideOffer(id = doc.id, rideId = doc.getString("rideId") ?: rideId, offeredFare = doc.getDouble("offeredFare"))

    suspend fun getRideById(rideId: String): Ride? = rideFromDocument(ridesCollection.document(rideId).get().await())

    suspend fun getRide(rideId: String): Ride? = getRideById(rideId)

    /** The ride's document as it changes ([RideByIdCollector]); a missing or unreadable document emits nothing. */
    fun rideFlow(rideId: String): Flow<Ride> =
        callbackFlow<Ride?> { RideByIdCollector(this@RideRepository, rideId).collect(this) }.filterNotNull()

    /**
     * The driver's current ride among their newest rides ([observeCombined]: by `driverId` and by `driver.id`): the
     * newest one on its trip, or a completed one still waiting for the passenger's rating.
     */
    fun observeRides(driverId: String): Flow<Ride?> = callbackFlow<Any> { observeCombined(this@RideRepository, driverId) }.map { list ->
        val rides = (list as List<*>).filterIsInstance<Ride>().filter { it.status in TRIP_ORDER }.sortedByDescending { it.createdAt }
        rides.firstOrNull { it.status != RideStatus.completed } ?: rides.firstOrNull { it.passengerRating == null && !it.passengerRatingSkipped }
    }

    /** The offers still open for [driverId] (ride_offers: driverId, status offered), as [RideListener]'s offers mode reads them. */
    fun observeRideOffers(driverId: String): Flow<List<RideOffer>> = callbackFlow<Any?> {
        val previous = Ref.ObjectRef<Any?>().apply { element = emptyList<RideOffer>() }
        val registration = rideOffersCollection.whereEqualTo("driverId", driverId).whereEqualTo("status", "offered")
            .addSnapshotListener(RideListener(previous, this, this@RideRepository, ""))
        awaitClose { registration.remove() }
    }.map { @Suppress("UNCHECKED_CAST") (it as List<RideOffer>) }

    /**
     * Takes the offer for the signed-in driver: the ride must still be unassigned and the offer open, and the driver's
     * wallet within the go-online gate's limits ([app.driver3.RideStartValidator]), else [InsufficientBalanceException].
     */
    suspend fun acceptRideOfferById(offerId: String) {
        val uid = FirebaseProvider.auth().currentUser?.uid ?: throw IllegalStateException("Not signed in")
        val offerRef = rideOffersCollection.document(offerId)
        firestore.runTransaction { transaction ->
            val user = transaction.get(firestore.collection("users").document(uid))
            val debtLimit = user.getDouble("cashDebtLimit") ?: 0.0
            val creditLimit = user.getDouble("driverCreditLimit")
            if (debtLimit > 0.0 && (user.getDouble("cashDebt") ?: 0.0) > debtLimit ||
                creditLimit != null && (user.getDouble("driverCredit") ?: 0.0) <= creditLimit) throw InsufficientBalanceException()
            val offer = transaction.get(offerRef)
            if (!offer.exists() || offer.getString("status") != "offered") throw IllegalStateException("Offer is no longer available")
            if (offer.getDate("expiresAt")?.before(Date()) == true) throw IllegalStateException("Offer expired")
            val rideRef = ridesCollection.document(offer.getString("rideId") ?: throw IllegalStateException("Offer has no ride"))
            val ride = transaction.get(rideRef)
            val status = ride.getString("status")?.trim()?.lowercase()?.let(RideMapper::parseRideStatus)
            if (!ride.exists() || !ride.getString("driverId").isNullOrBlank() || status !in OPEN) {
                throw IllegalStateException("Ride is no longer available")
            }
            transaction.update(rideRef, mapOf("driverId" to uid, "driver.id" to uid, "offerId" to offerId,
                "status" to RideStatus.driverAssigned.name, "acceptedAt" to FieldValue.serverTimestamp()))
            transaction.update(offerRef, mapOf("status" to "accepted", "respondedAt" to FieldValue.serverTimestamp()))
        }.await()
    }

    suspend fun acceptOffer(offerId: String) = acceptRideOfferById(offerId)

    suspend fun respondToRideOffer(offer: RideOffer) = acceptRideOfferById(offer.id)

    suspend fun declineRideOffer(offerId: String) {
        rideOffersCollection.document(offerId)
            .update(mapOf("status" to "declined", "respondedAt" to FieldValue.serverTimestamp())).await()
    }

    suspend fun isDriverOnRide(rideId: String, authToken: String?): Boolean {
        val uid = FirebaseProvider.auth().currentUser?.uid ?: return false
        val ride = getRideById(rideId) ?: return false
        return ride.driverId == uid && ride.status in TRIP_ORDER && ride.status != RideStatus.completed
    }

    /**
     * Moves the ride to [to] only from one of [from]; a ride in any other status is left as it is
     * and false is returned.
     */
    private suspend fun step(rideId: String, to: RideStatus, from: Set<RideStatus>, fields: Map<String, Any?> = emptyMap()): Boolean =
        firestore.runTransaction(
            RideStatusTransaction(ridesCollection.document(rideId), to.name, rideId, from, fields + ("status" to to.name))
        ).await() == true

    /** Any status earlier in the trip moves forward to [status]; a later or equal one is refused. */
    suspend fun updateRideStatus(rideId: String, status: RideStatus): Boolean =
        step(rideId, status, TRIP_ORDER.takeWhile { it != status }.toSet())

    open suspend fun markDriverArrived(rideId: String) {
        step(rideId, RideStatus.driverArrived, setOf(RideStatus.driverAssigned), mapOf("arrivedAt" to FieldValue.serverTimestamp()))
    }

    suspend fun arrived(rideId: String) = markDriverArrived(rideId)

    /** Starts the trip when [code] matches the ride's start code, if it has one. */
    open suspend fun verifyAndStartTripBridge(ride: Ride, code: String): Boolean {
        val expected = ridesCollection.document(ride.id).get().await().getString("startCode")
        if (!expected.isNullOrBlank() && expected != code.trim()) return false
        return step(ride.id, RideStatus.inProgress, setOf(RideStatus.driverArrived), mapOf("startedAt" to FieldValue.serverTimestamp()))
    }

    suspend fun startTopBoxRide(rideId: String) {
        step(rideId, RideStatus.inProgress, setOf(RideStatus.driverAssigned, RideStatus.driverArrived), mapOf("startedAt" to FieldValue.serverTimestamp()))
    }

    suspend fun startTripAfterParcelPickup(ride: Ride) = startTopBoxRide(ride.id)

    /**
     * Fixes the final fare and asks for payment: the agreed fare when there is one, otherwise the
     * ride type's tariff over the distance from pickup to ([finalLat], [finalLng]) and the minutes
     * since the start. A zero position stands for the drop location.
     */
    open suspend fun calculateFare(ride: Ride, finalLat: Double, finalLng: Double) {
        val end = if (finalLat == 0.0 && finalLng == 0.0) ride.dropLocation.coordinate else Coordinate(finalLat, finalLng)
        val km = distanceKm(ride.pickupLocation.coordinate, end)
        val minutes = ride.startedAt?.let { (System.currentTimeMillis() - it.time) / 60_000.0 } ?: 0.0
        val fare = ride.offeredFare ?: ride.estimatedFare.takeIf { it > 0 }
            ?: (ride.rideType.baseFare + ride.rideType.perKmRate * km + ride.rideType.perMinuteRate * minutes)
        step(ride.id, RideStatus.paymentRequested, setOf(RideStatus.inProgress),
            mapOf("finalFare" to fare, "distance" to km, "paymentRequestedAt" to FieldValue.serverTimestamp()))
    }

    suspend fun requestPaymentWithFare(ride: Ride, lat: Double, lng: Double) = calculateFare(ride, lat, lng)

    open suspend fun completeRide(rideId: String) {
        step(rideId, RideStatus.completed, setOf(RideStatus.inProgress, RideStatus.paymentRequested, RideStatus.paymentConfirmed),
            mapOf("completedAt" to FieldValue.serverTimestamp()))
    }

    /** [fee], when given, is what the cancelled ride still costs the passenger. */
    open suspend fun cancelRideByDriver(rideId: String, reason: String?, fee: Double?) {
        val fields = mutableMapOf<String, Any?>("cancelledBy" to "driver", "cancelledAt" to FieldValue.serverTimestamp(),
            "cancellationReason" to (reason?.trim()?.ifEmpty { null } ?: "Driver cancelled"))
        fee?.let { fields["finalFare"] = it }
        step(rideId, RideStatus.cancelled, setOf(RideStatus.driverAssigned, RideStatus.driverArrived, RideStatus.inProgress), fields)
    }

    suspend fun ratePassenger(rideId: String, rating: Int, note: String?) {
        ridesCollection.document(rideId).update(mapOf("passengerRating" to rating, "passengerNote" to note,
            "passengerRatingSkipped" to false)).await()
    }

    suspend fun markPassengerRatingSkipped(rideId: String) {
        ridesCollection.document(rideId).update("passengerRatingSkipped", true).await()
    }

    suspend fun updateDriverLocation(rideId: String, coordinate: Coordinate) {
        ridesCollection.document(rideId).update(mapOf("driver.currentLocation" to coordinate, "driverLocationUpdatedAt" to FieldValue.serverTimestamp())).await()
    }

    suspend fun updateLastDriverHorn(rideId: String) {
        ridesCollection.document(rideId).update("lastDriverHornAt", FieldValue.serverTimestamp()).await()
    }

    suspend fun recordSpeeding(rideId: String, latitude: Double, longitude: Double) {
        ridesCollection.document(rideId).update(mapOf("speedingCount" to FieldValue.increment(1),
            "lastSpeedingAt" to FieldValue.serverTimestamp(), "lastSpeedingLocation" to Coordinate(latitude, longitude))).await()
    }

    suspend fun reportHazard(location: Coordinate, hazardType: String, uid: String) =
        RoadHazardReporter.reportRoadHazard(hazardType, location.latitude, location.longitude, uid)

    private fun distanceKm(a: Coordinate, b: Coordinate): Double {
        val dLat = Math.toRadians(b.latitude - a.latitude)
        val dLng = Math.toRadians(b.longitude - a.longitude)
        val h = sin(dLat / 2).pow(2) + cos(Math.toRadians(a.latitude)) * cos(Math.toRadians(b.latitude)) * sin(dLng / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(h))
    }

    companion object {
        /** Statuses a ride waits in before a driver takes it. */
        val OPEN = setOf(RideStatus.pending, RideStatus.requested, RideStatus.searching)
        /** The trip's statuses in the order it goes through them. */
        val TRIP_ORDER = listOf(RideStatus.driverAssigned, RideStatus.driverArrived, RideStatus.inProgress,
            RideStatus.paymentRequested, RideStatus.paymentConfirmed, RideStatus.completed)
    }
}
