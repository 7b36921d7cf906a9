package app.driver3

import androidx.compose.runtime.MutableState
import app.driver2.RideRepository
import com.google.firebase.firestore.DocumentSnapshot
import com.seltetix.core.models.RideOffer
import java.util.Date
import kotlinx.coroutines.tasks.await

/**
 * Looks up the offer a push named: by its id ([requestId]) when it has one, else the newest open
 * offer of the ride ([pickupAddress]). It matches only while it is still "offered", addressed to
 * this driver ([pickupLabel] or [dropLabel], the ids the caller knows him by), in the pushed world
 * ([dropAddress], when given) and not expired at [timestamp]. A failed read counts as no match.
 */
suspend fun findMatchingOffer(
    pickupLabel: String,
    dropLabel: String,
    rideRepository: RideRepository,
    requestId: String,
    pickupAddress: String,
    dropAddress: String,
    timestamp: Date,
): RideOffer? = runCatching {
    val doc = (if (requestId.isNotBlank()) {
        rideRepository.rideOffersCollection.document(requestId).get().await().takeIf { it.exists() }
    } else if (pickupAddress.isNotBlank()) {
        rideRepository.rideOffersCollection.whereEqualTo("rideId", pickupAddress).whereEqualTo("status", "offered")
            .get().await().documents.maxByOrNull { it.getDate("createdAt")?.time ?: 0L }
    } else {
        null
    }) ?: return@runCatching null
    if (doc.getString("status") != "offered") return@runCatching null
    val driverId = doc.getString("driverId")
    if (driverId != null && driverId != pickupLabel && driverId != dropLabel) return@runCatching null
    val offer = offerOf(doc, rideRepository, pickupAddress)
    if (pickupAddress.isNotBlank() && offer.rideId != pickupAddress) return@runCatching null
    if (dropAddress.isNotBlank() && offer.driverWorld != null && offer.driverWorld.name != dropAddress) return@runCatching null
    offer.takeIf { doc.getDate("expiresAt") == null || it.expiresAt.after(timestamp) }
}.getOrNull()

private fun offerOf(doc: DocumentSnapshot, rideRepository: RideRepository, rideId: String): RideOffer =
    runCatching { doc.toObject(RideOffer::class.java)?.copy(id = doc.id) }.getOrNull()
        ?: rideRepository.rideOfferFromDocument(doc, rideId)

/** Takes [offer] out of the shown list (matched by id); the list is reassigned only when it held it. */
fun removeOffer(offers: MutableState<List<RideOffer>>, offer: RideOffer) {
    if (offers.value.any { it.id == offer.id }) offers.value = offers.value.filterNot { it.id == offer.id }
}

/** Clears the shown offer when it is [offer]. */
@JvmName("removeShownOffer")
fun removeOffer(shown: MutableState<RideOffer?>, offer: RideOffer) {
    if (shown.value?.id == offer.id) shown.value = null
}

/** True when the offer differs from the version the driver declined: another wave, fare, urgency or ride type. */
fun RideOffer.isOfferChanged(declined: DeclinedOfferVersion): Boolean =
    wave != declined.wave || offeredFare != declined.offeredFare || isUrgent != declined.isUrgent || rideType != declined.rideType

/** The offer selection's ids before anything is chosen. */
object OfferSelection {
    val initialIds: Set<String> = emptySet()
}
