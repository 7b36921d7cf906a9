/*
 * Draws a driver's horizontal row of ride-offer cards, where each card shows a repeating
 * countdown, the fare, the ride kind, the distance to pickup and the pickup city. RideOfferStack
 * owns the scroll state and a clock that updates once a second. It passes that time, the selected
 * index and the set of new offer ids down to RideOfferCard for each offer. Each card derives all
 * it shows from its offer and the shared time, so every countdown ticks from the same timer.
 * InfoLabel is the small pill badge a card uses for its new or urgent tag.
 */
package app.driver3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideOffer
import kotlinx.coroutines.delay
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import com.seltetix.driver.R

object RideOfferComponents {

    // ── ألوان ثابتة ──────────────────────────────────────
    val PrimaryColor = Color(0xFF12813FL)
    /**
     * Orange used only as the background of the urgent label on the selected card; new offers are
     * tagged with PrimaryColor instead.
     */
    val NewOfferColor = Color(0xFFFF9F0AL)
    /**
     * Red used for the countdown text once it reaches five seconds or fewer.
     */
    val UrgentColor = Color(0xFFFF3B30L)

    // ════════════════════════════════════════════════════════
    // ريل أفقي للعروض
    // ════════════════════════════════════════════════════════
    @JvmStatic
    @Composable
    fun RideOfferStack(
        offers: List<RideOffer>,
        selectedIndex: Int,
        newOfferIds: Set<String>,
        currentLocation: LatLng?,
        onSelect: (RideOffer) -> Unit,
        modifier: Modifier,
    ) {
        // Nothing is drawn unless there are at least two offers, so an empty list or a single
        // offer produces no UI from this function.
        if (offers.size <= 1) return
        val listState = rememberLazyListState()

        // ticking clock used by the cards' countdowns
        val nowMs by produceState(System.currentTimeMillis(), offers) {
            // The loop stops when the composable leaves the composition, and it restarts with a
            // fresh time whenever the offers list changes, because produceState is keyed on
            // offers.
            while (true) {
                delay(1_000L)
                value = System.currentTimeMillis()
            }
        }

        // Scrolls to the selected card whenever the selection or the offer count changes; an index
        // outside the list, such as -1, is ignored rather than passed to the scroll call.
        LaunchedEffect(selectedIndex, offers.size) {
            if (selectedIndex in offers.indices) {
                listState.animateScrollToItem(selectedIndex)
            }
        }

        // number of offers to the end of the row that are not visible yet
        val hiddenCount by remember(offers.size) {
            derivedStateOf {
                // Reading layoutInfo inside derivedStateOf makes this value update as the row
                // scrolls. For example, with 6 offers and index 2 as the last visible item, 6 - 1
                // - 2 = 3 and the badge reads "+3". Before the first layout, lastVisible is -1, so
                // every offer counts as hidden.
                val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
                (offers.size - 1 - lastVisible).coerceAtLeast(0)
            }
        }

        Box(modifier = Modifier.fillMaxWidth()) {

            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 2.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Only the card at selectedIndex is marked urgent, and a tap hands that card's own
                // offer back through onSelect.
                itemsIndexed(offers) { index, offer ->
                    RideOfferCard(
                        offer = offer,
                        isNew = offer.id in newOfferIds,
                        isUrgent = index == selectedIndex,
                        currentLocation = currentLocation,
                        nowMs = nowMs,
                        onClick = { onSelect(offer) },
                    )
                }
            }

            // عداد + أسهم
            if (hiddenCount > 0) {
                // The badge is aligned to the end of the Box, on top of the row. The auto-mirrored
                // arrow flips direction in right-to-left layouts.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp)
                        .clip(RoundedCornerShape(50))
                        .background(Color(0xC7000000L))
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "+$hiddenCount",
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.White,
                    )
                }
            }
        }
    }

    // ════════════════════════════════════════════════════════
    // بطاقة عرض فردية
    // ════════════════════════════════════════════════════════
    @JvmStatic
    @Composable
    fun RideOfferCard(
        offer: RideOffer,
        isNew: Boolean,
        isUrgent: Boolean,
        currentLocation: LatLng?,
        nowMs: Long,
        onClick: () -> Unit,
    ) {
        val ctx = LocalContext.current
        val appColors = LocalAppColors.current
        // New offers get a thicker border in the primary colour, while other cards get a thin,
        // partly transparent outline.
        val border = if (isNew) {
            BorderStroke(2.dp, PrimaryColor)
        } else {
            BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.6f))
        }
        // haversine distance in km from the driver to the pickup point
        val distanceKm = currentLocation?.let { loc ->
            run {
                // Haversine formula with an earth radius of 6371 km. Two points 0.01° apart in
                // latitude on the same longitude give about 6371 × 0.0001745 ≈ 1.11 km.
                val dLatR = Math.toRadians(offer.pickupLocation.coordinate.latitude - loc.latitude)
                val dLngR = Math.toRadians(offer.pickupLocation.coordinate.longitude - loc.longitude)
                val a = sin(dLatR / 2).let { it * it } +
                        cos(Math.toRadians(loc.latitude)) * cos(Math.toRadians(offer.pickupLocation.coordinate.latitude)) *
                        sin(dLngR / 2).let { it * it }
                2 * atan2(sqrt(a), sqrt(1 - a)) * 6371.0
            }
        }
        // The city is the first part of the pickup address before an Arabic comma or a Latin
        // comma, so "A, B" yields "A". A blank first part falls back to intercityFromCity, and if
        // that is also blank the "city not specified" string is used.
        val passengerCity = offer.pickupLocation.address
            .split('،', ',')
            .firstOrNull()
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?: offer.intercityFromCity?.trim()?.takeIf { it.isNotEmpty() }
            ?: ctx.getString(R.string.city_not_specified)

        // Integer division drops the fraction, so 12,900 ms left shows as 12 s. Offers that are
        // already past expiresAt clamp to 0 instead of going negative.
        val remainingSec = run {
            val diffMs = offer.expiresAt.time - nowMs
            (diffMs / 1_000).toInt().coerceAtLeast(0)
        }

        // A visible TTL below 20 is raised to 20. A null TTL means no cap, which leaves
        // remainingSec unchanged in the next step.
        val targetSec = offer.visibleTtlSec?.toInt()?.coerceAtLeast(20) ?: Int.MAX_VALUE
        val remainingClampedSec = (minOf(remainingSec, targetSec))
        // Cycles the shown value through 20 down to 1. For example, 45 s left with no cap gives
        // ((45 - 1) % 20) + 1 = 5, and 40 s gives 20. With a TTL of 30 and 45 s left, the value
        // clamps to 30 and shows ((29) % 20) + 1 = 10.
        val displaySec = if (remainingSec <= 0) 0 else ((remainingClampedSec - 1) % 20) + 1
        // The airport flag overrides rideKind. A blank rideType name falls through to the standard
        // label even when rideKind is set. An unrecognised kind shows the trimmed name as it
        // stands.
        val rideTypeDisplay = when {
            offer.isAirportTaxi -> stringResource(R.string.ride_airport)
            offer.rideType.name.isNotBlank() -> when (offer.rideType.rideKind) {
                "economy" -> stringResource(R.string.ride_economy)
                "business" -> stringResource(R.string.ride_business)
                "xl" -> stringResource(R.string.ride_xl)
                "plus" -> stringResource(R.string.ride_plus)
                "airport" -> stringResource(R.string.ride_airport)
                "topbox" -> "\uD83D\uDCE6 توب بوكس"
                else -> offer.rideType.name.trim()
            }
            else -> stringResource(R.string.ride_type_standard)
        }

        // The card has a fixed 116×98 dp size, and cards that are not new are slightly faded.
        // Clipping comes before background and border so both follow the rounded corners. Padding
        // comes after clickable so the whole card, including its padding, responds to taps.
        Column(
            modifier = Modifier
                .width(116.dp)
                .height(98.dp)
                .alpha(if (isNew) 1f else 0.92f)
                .clip(RoundedCornerShape(16.dp))
                .background(appColors.cardBackground)
                .border(border, RoundedCornerShape(16.dp))
                .clickable(onClick = onClick)
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only one tag is shown: "new" takes precedence, so a new offer that is also
                // selected still shows the new label.
                if (isNew) {
                    InfoLabel(
                        text = stringResource(R.string.offer_label_new),
                        bgColor = PrimaryColor,
                    )
                } else if (isUrgent) {
                    InfoLabel(
                        text = stringResource(R.string.label_urgent),
                        bgColor = NewOfferColor,
                    )
                }
                // The weighted spacer pushes the countdown to the far end of the top row, whatever
                // tag precedes it.
                Spacer(modifier = Modifier.weight(1f))
                // The countdown turns red when displaySec is 5 or less, which includes 0 for an
                // expired offer.
                Text(
                    text = stringResource(R.string.offer_seconds_left_short, displaySec),
                    color = if (displaySec <= 5) UrgentColor else appColors.textSecondary,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall.copy(fontSize = 9.sp),
                )
            }
            // The fare is formatted with US grouping, so the separators are commas regardless of
            // the device locale. toLong drops any fractional part before formatting.
            Text(
                text = stringResource(
                    R.string.fare_amount_iqd,
                    NumberFormat.getIntegerInstance(Locale.US).format(offer.displayFare.toLong())
                ),
                color = appColors.textPrimary,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium.copy(fontSize = 15.sp),
            )
            Text(
                text = rideTypeDisplay,
                color = PrimaryColor,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp),
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(3.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The distance text appears only when the driver's location is known; otherwise
                // only the city fills this row.
                distanceKm?.let {
                    Text(
                        text = "${stringResource(R.string.distance_label)} ${stringResource(R.string.distance_km_arg, it)}",
                        color = appColors.textSecondary,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall.copy(fontSize = 9.sp),
                    )
                }
                Text(
                    text = passengerCity,
                    color = appColors.textSecondary,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall.copy(fontSize = 9.sp),
                )
            }
        }
    }

    // ════════════════════════════════════════════════════════
    // InfoLabel
    // ════════════════════════════════════════════════════════
    @JvmStatic
    @JvmName("InfoLabel")
    @Composable
    fun InfoLabel(
        text: String,
        bgColor: Color,
    ) {
        // A corner radius of 50 percent turns the label into a pill, whatever the length of its
        // text.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .background(bgColor)
                .padding(horizontal = 6.dp, vertical = 2.dp),
        ) {
            Text(
                text = text,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelSmall.copy(fontSize = 8.sp),
            )
        }
    }
}
