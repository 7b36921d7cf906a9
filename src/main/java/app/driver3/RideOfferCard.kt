/*
 * Draws a driver's ride offer card as one Compose column: a header with a category pill, an
 * optional badge and tag, and a countdown, then the fare block, the pickup and dropoff stops, an
 * optional passenger row, and the reject and accept actions. The caller passes in ready-made
 * strings, colors and numbers. The card formats only the distances, the pickup minutes and the
 * rating. The two MutableState<Boolean> flags are both read and written here. A tap sets one of
 * them to true before calling its callback, which disables both actions, and the card never clears
 * either flag itself.
 */
package app.driver3

import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.LocalTaxi
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors as DriverColors
import com.seltetix.core.models.RideOffer
import java.util.Locale
import com.seltetix.driver.R

/**
 * Stateless apart from the two shared flags. Nullable distance and minute values fall back to
 * placeholder. From offer, only the passenger name and rating are read.
 */
@Composable
internal fun SharedRideOfferCard(
    colors: DriverColors,
    categoryColor: Color,
    showBadge: Boolean,
    tag: String?,
    secondsLeft: Int,
    accentColor: Color,
    categoryLabel: String,
    tagColor: Color,
    fare: String,
    fareNote: String?,
    highlightColor: Color,
    highlightLabel: String,
    pickupAddress: String,
    pickupDistanceKm: Double?,
    placeholder: String,
    pickupMinutes: Int?,
    addressColor: Color,
    dropoffColor: Color,
    dropoffAddress: String,
    dropoffDistanceKm: Double?,
    offer: RideOffer,
    rejecting: MutableState<Boolean>,
    onReject: () -> Unit,
    accepting: MutableState<Boolean>,
    onAccept: () -> Unit
) {
    // Read once and reused. Each text takes a base style and overrides only its font size through
    // copy, so theme changes still affect weight and family.
    val typography = MaterialTheme.typography
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.cardBackground)
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .width(38.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(50))
                .background(colors.textSecondary.copy(alpha = 0.22f))
        )

        // The weighted Spacer takes all the free width, which pushes the countdown to the trailing
        // edge no matter how many pills come before it.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(categoryColor.copy(alpha = 0.1f))
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.LocalTaxi,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = categoryColor
                )
                Text(
                    text = categoryLabel,
                    color = categoryColor,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    style = typography.labelMedium.copy(fontSize = 12.sp)
                )
            }
            // Only whether the badge appears depends on showBadge. Its text is a fixed string
            // resource.
            if (showBadge) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(colors.surfaceMuted)
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    Text(
                        text = stringResource(R.string.ride_offer_badge),
                        color = colors.textPrimary,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        style = typography.labelMedium.copy(fontSize = 10.sp)
                    )
                }
            }
            // The tag is passed as a format argument to ride_offer_tag rather than shown raw. A
            // null tag leaves out the whole pill.
            tag?.let {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(tagColor.copy(alpha = 0.12f))
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    Text(
                        text = stringResource(R.string.ride_offer_tag, it),
                        color = tagColor,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        style = typography.labelMedium.copy(fontSize = 10.sp)
                    )
                }
            }
            Spacer(Modifier.weight(1f))
            OfferCountdown(secondsLeft, accentColor)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // maxLines is 1 with the default overflow, so a fare too wide for the card is clipped
            // at the edge instead of wrapping.
            Text(
                text = fare,
                color = colors.textPrimary,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = typography.headlineMedium.copy(fontSize = 30.sp)
            )
            fareNote?.let {
                Text(
                    text = it,
                    color = colors.textSecondary,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    style = typography.labelMedium.copy(fontSize = 11.sp)
                )
            }
            // The top padding comes before clip and background, so it acts as an outer gap above
            // the pill. The later padding is the pill's inner spacing.
            Row(
                modifier = Modifier
                    .padding(top = 3.dp)
                    .clip(RoundedCornerShape(50))
                    .background(highlightColor.copy(alpha = 0.12f))
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.Bolt,
                    contentDescription = null,
                    modifier = Modifier.size(11.dp),
                    tint = highlightColor
                )
                Text(
                    text = highlightLabel,
                    color = highlightColor,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    style = typography.labelMedium.copy(fontSize = 10.sp)
                )
            }
        }

        // Pickup and dropoff stops
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(colors.surfaceMuted)
                .padding(horizontal = 10.dp)
        ) {
            // All stop strings are resolved here, in the composable scope, because stringResource
            // can only be called during composition.
            val pickupTitle = stringResource(R.string.ride_offer_pickup)
            // A null distance shows placeholder in place of a formatted number. For example, 2.4
            // is passed to distance_km_format as a Double.
            val pickupDistance = pickupDistanceKm?.let { stringResource(R.string.distance_km_format, it) } ?: placeholder
            // The ETA is built as a label, a middle dot, then the minutes. With pickupMinutes = 4
            // the minutes part is minutes_format(4), and with null it is placeholder, so the label
            // and separator always appear.
            val pickupEta = stringResource(R.string.ride_offer_pickup_eta) + " \u00b7 " +
                (pickupMinutes?.let { stringResource(R.string.minutes_format, it) } ?: placeholder)
            // The arguments are positional, so their order must match RouteStopRow's parameter
            // list. Swapping the title and distance strings would still compile.
            RouteStopRow(
                Icons.Filled.RadioButtonChecked,
                accentColor,
                pickupAddress,
                pickupTitle,
                pickupDistance,
                pickupEta,
                addressColor
            )
            HorizontalDivider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.4f))
            val dropoffTitle = stringResource(R.string.ride_offer_dropoff)
            val dropoffDistance = dropoffDistanceKm?.let { stringResource(R.string.distance_km_format, it) } ?: placeholder
            // The dropoff gets a fixed detail string instead of an ETA, since no dropoff time is
            // passed in.
            val dropoffDetail = stringResource(R.string.ride_offer_dropoff_detail)
            // Same argument order as the pickup row, plus an eighth argument, true, that the
            // pickup call leaves out.
            RouteStopRow(
                Icons.Filled.Place,
                dropoffColor,
                dropoffAddress,
                dropoffTitle,
                dropoffDistance,
                dropoffDetail,
                addressColor,
                true
            )
        }

        // The name is trimmed, and an empty result becomes null. So "  A " shows as "A", and a
        // whitespace-only name counts as missing.
        val passenger = offer.passengerName?.trim()?.takeIf { it.isNotEmpty() }
        // A rating of 0.0 or below counts as missing, so an unrated passenger shows no star.
        val rating = offer.passengerRating?.takeIf { it > 0.0 }
        // The row appears if either value exists. With only a rating, the avatar shows a person
        // icon and the label falls back to the generic passenger string.
        if (passenger != null || rating != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Avatar: first letter of the name, or a person icon
                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .background(accentColor, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    if (passenger != null) {
                        Text(
                            text = passenger.take(1),
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold,
                            style = typography.bodyMedium.copy(fontSize = 12.sp)
                        )
                    } else {
                        Icon(
                            imageVector = Icons.Filled.Person,
                            contentDescription = null,
                            modifier = Modifier.size(15.dp),
                            tint = Color.White
                        )
                    }
                }
                Text(
                    text = passenger ?: stringResource(R.string.ride_offer_passenger),
                    color = colors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    style = typography.bodyMedium.copy(fontSize = 12.sp)
                )
                Spacer(Modifier.weight(1f))
                rating?.let {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(3.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Star,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = highlightColor
                        )
                        // Locale.US keeps a dot as the decimal separator on every device. One
                        // decimal place turns 4.86 into "4.9" and 4.0 into "4.0".
                        Text(
                            text = String.format(Locale.US, "%.1f", it),
                            color = highlightColor,
                            fontWeight = FontWeight.SemiBold,
                            style = typography.bodyMedium.copy(fontSize = 11.sp)
                        )
                    }
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Either flag being true disables both actions, so at most one of reject or accept can
            // be started from this card.
            val busy = accepting.value || rejecting.value
            // Keyed on the state holders and the callback, so the lambda keeps its identity across
            // recompositions and is rebuilt only when one of them changes.
            val onRejectClick = remember(accepting, rejecting, onReject) {
                {
                    // The flags are checked again inside the lambda because a tap can arrive
                    // before recomposition applies the disabled state. Setting the flag before the
                    // callback means any second tap finds it already set.
                    if (!accepting.value && !rejecting.value) {
                        rejecting.value = true
                        onReject()
                    }
                }
            }
            // Reject is a plain clickable Box, not a Button, so disabling it changes nothing
            // visual on its own. The text alpha below dims it to 0.4 while busy.
            Box(
                modifier = Modifier
                    .width(88.dp)
                    .height(50.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(colors.surfaceMuted)
                    .clickable(enabled = !busy, onClick = onRejectClick),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.reject),
                    color = colors.textSecondary.copy(alpha = if (busy) 0.4f else 1.0f),
                    fontWeight = FontWeight.SemiBold,
                    style = typography.bodyMedium.copy(fontSize = 13.sp)
                )
            }
            // Same guard as reject, applied to the other flag. Whichever lambda runs first blocks
            // the other.
            val onAcceptClick = remember(accepting, rejecting, onAccept) {
                {
                    if (!accepting.value && !rejecting.value) {
                        accepting.value = true
                        onAccept()
                    }
                }
            }
            // enabled is the same condition as busy, written out inline, so both controls always
            // turn off and on together.
            Button(
                onClick = onAcceptClick,
                modifier = Modifier
                    .weight(1f)
                    .height(50.dp),
                enabled = !accepting.value && !rejecting.value,
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = accentColor, contentColor = Color.White),
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 8.dp)
            ) {
                // The spinner shows only for accepting. While rejecting, this button keeps its
                // label but stays disabled.
                if (accepting.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(
                        text = stringResource(R.string.ride_offer_accept),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
