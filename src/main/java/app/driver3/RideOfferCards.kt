@file:JvmName("DriverMapKt")
@file:JvmMultifileClass

package app.driver3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppColors
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.RideOffer
import com.seltetix.driver.R
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * One offer as the offer pager shows it (RideOfferPagerContent, RideOfferContent): the shared offer card
 * filled from the offer, its countdown to [now] and the pickup distance from the driver's [userLocation].
 * The focused card carries the new-offer badge. Accept and reject each keep the card busy until another
 * offer is shown in it.
 */
@Composable
fun RideOfferCard(
    offer: RideOffer,
    now: Long,
    userLocation: LatLng?,
    isFocused: Boolean,
    onAccept: () -> Unit,
    onDecline: () -> Unit,
) {
    val colors = LocalAppColors.current
    val accepting = remember(offer.id) { mutableStateOf(false) }
    val rejecting = remember(offer.id) { mutableStateOf(false) }
    val pickup = offer.pickupLocation.coordinate
    // Straight-line distances: the driver to the pickup, and the trip itself (pickup to drop-off).
    val pickupKm = userLocation?.let { kmBetween(Coordinate(it.latitude, it.longitude), pickup) }
    val tripKm = offer.dropLocation.coordinate.takeIf { it.latitude != 0.0 || it.longitude != 0.0 }
        ?.let { kmBetween(pickup, it) }
    // A past expiry shows 0 rather than a negative count.
    val secondsLeft = ((offer.expiresAt.time - now) / 1_000).toInt().coerceAtLeast(0)
    val from = offer.intercityFromCity?.trim()?.takeIf { it.isNotEmpty() }
    val to = offer.intercityToCity?.trim()?.takeIf { it.isNotEmpty() }
    val highlightLabel = stringResource(
        when {
            offer.isUrgent -> R.string.label_urgent
            offer.isIntercity -> R.string.offer_label_intercity
            offer.requestedAt != null -> R.string.offer_label_scheduled
            else -> R.string.offer_label_new
        }
    )
    SharedRideOfferCard(
        colors = colors,
        categoryColor = colors.accent,
        showBadge = isFocused,
        // An intercity offer names its route when both cities are known.
        tag = if (offer.isIntercity && from != null && to != null) "$from \u2192 $to" else null,
        secondsLeft = secondsLeft,
        accentColor = colors.accent,
        categoryLabel = offer.rideType.name.trim().ifEmpty { stringResource(R.string.ride_type_standard) },
        tagColor = colors.warning,
        fare = stringResource(R.string.fare_amount_iqd, NumberFormat.getIntegerInstance(Locale.US).format(offer.displayFare.toLong())),
        // The passenger's own offer is marked as such; an estimate has no note.
        fareNote = offer.offeredFare?.let { stringResource(R.string.offered_fare) },
        highlightColor = if (offer.isUrgent) RideOfferComponents.UrgentColor else RideOfferComponents.NewOfferColor,
        highlightLabel = highlightLabel,
        pickupAddress = offer.pickupLocation.address,
        pickupDistanceKm = pickupKm,
        placeholder = "\u2014",
        pickupMinutes = offer.rideType.estimatedWaitTime.takeIf { it > 0 },
        addressColor = colors.textPrimary,
        dropoffColor = colors.error,
        dropoffAddress = offer.dropLocation.address,
        dropoffDistanceKm = tripKm,
        offer = offer,
        rejecting = rejecting,
        onReject = onDecline,
        accepting = accepting,
        onAccept = onAccept,
    )
}

// Haversine great-circle distance in km (mean Earth radius 6371 km).
private fun kmBetween(a: Coordinate, b: Coordinate): Double {
    val dLat = Math.toRadians(b.latitude - a.latitude)
    val dLng = Math.toRadians(b.longitude - a.longitude)
    val h = sin(dLat / 2) * sin(dLat / 2) +
        cos(Math.toRadians(a.latitude)) * cos(Math.toRadians(b.latitude)) * sin(dLng / 2) * sin(dLng / 2)
    return 2 * atan2(sqrt(h), sqrt(1 - h)) * 6371.0
}
