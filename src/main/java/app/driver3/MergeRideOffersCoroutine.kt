/*
 * Builds one ride-offer list. Each dispatched offer is patched with fields from the open offer
 * sharing its ride id, and open offers absent from the dispatched list are added. That result is
 * deduplicated and sorted newest first by request time, and closed offers are appended unsorted.
 */
package app.driver3

import app.driver.ui.RideUiUtils
import com.seltetix.core.models.RideOffer

private suspend fun MergeRideOffersCoroutine(
    dispatched: List<RideOffer>,
    open: List<RideOffer>,
    closed: List<RideOffer>,
): List<RideOffer> {
    val openById = open.associateBy { it.rideId }
    val merged = dispatched.map { current ->
        val previous = openById[current.rideId]
        if (previous == null) {
            current
        } else {
            // Blank fields of the dispatched copy fall back to the open copy. For example, an
            // estimated fare of 0.0 with an open fare of 12.5 yields 12.5, and a null payment
            // method takes the open one.
            current.copy(
                rideType = current.rideType.takeIf { it.name.isNotBlank() || it.id.isNotBlank() } ?: previous.rideType,
                pickupLocation = current.pickupLocation
                    .takeIf { it.address.isNotBlank() || RideUiUtils.isValidCoordinate(it.coordinate) }
                    ?: previous.pickupLocation,
                dropLocation = current.dropLocation
                    .takeIf { it.address.isNotBlank() || RideUiUtils.isValidCoordinate(it.coordinate) }
                    ?: previous.dropLocation,
                estimatedFare = if (current.estimatedFare > 0.0) current.estimatedFare else previous.estimatedFare,
                offeredFare = current.offeredFare ?: previous.offeredFare,
                paymentMethod = current.paymentMethod ?: previous.paymentMethod,
            )
        }
    }

    val restOpen = open.filter { row -> merged.none { it.rideId == row.rideId } }
    return (merged + restOpen)
        .distinctBy { it.rideId }
        .sortedByDescending { it.requestedAt } + closed
}
