package app.driver3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.Ride
import com.seltetix.driver.R

/**
 * What the ride sheet shows of the current step: its heading (also the main button's label), the
 * address the driver is heading to, the step's amount, the line under the fare, and whether the
 * driver has acknowledged the assignment.
 */
data class RideSheetState(
    val title: String,
    val address: String,
    val amount: Double,
    val subtitle: String,
    val isAcknowledged: Boolean,
)

/** The main button's colour by step: heading to the pickup, at the pickup, under way, finishing; the assignment notice. */
val StartActionColor = Color(0xFF2E7D32)
val PrimaryActionColor = Color(0xFF1565C0)
val ProgressActionColor = Color(0xFFEF6C00)
val FinishActionColor = Color(0xFF6A1B9A)
val NoticeColor = Color(0xFFB26A00)

/** The route card's action: the route to the pickup (kind 0) or, once arrived, to the destination (kind 1). */
class RideActionCallback(private val onAction: (Boolean) -> Unit, private val ride: Ride, private val kind: Int) : () -> Unit {
    override fun invoke() = onAction(kind == 1)
}

private fun passengerName(ride: Ride): String? =
    ride.passenger?.let { "${it.firstName} ${it.lastName}".trim() }?.ifEmpty { null }

/** The sheet's heading: the step and, under it, the passenger and the ride type. */
@Composable
fun RideHeader(ride: Ride, rideState: RideSheetState) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(rideState.title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        val who = passengerName(ride) ?: stringResource(R.string.rating_passenger_fallback)
        Text(
            listOf(who, ride.rideType.name).filter { it.isNotBlank() }.joinToString(" \u00b7 "),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
private fun RouteLine(icon: ImageVector, tint: Color, address: String) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = tint)
        Text(address, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The ride's route, its heading, and the route, navigation and map buttons. */
@Composable
fun RideRouteCard(ride: Ride, title: String, onRoute: () -> Unit, onNavigate: () -> Unit, onOpenMap: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surfaceVariant).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        RouteLine(Icons.Filled.RadioButtonChecked, PrimaryActionColor, ride.pickupLocation.address)
        RouteLine(Icons.Filled.Place, MaterialTheme.colorScheme.error, ride.dropLocation.address)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onRoute) { Text(title, maxLines = 1) }
            TextButton(onClick = onNavigate) { Text(stringResource(R.string.driver_notification_action_navigate)) }
            TextButton(onClick = onOpenMap) { Text(stringResource(R.string.driver_notification_action_open_maps)) }
        }
    }
}

/** A banner in [color] with the [address] the driver heads to and its [label]; [highlighted] fills it more strongly. */
@Composable
fun StatusBanner(color: Color, highlighted: Boolean, address: String, label: String) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(color.copy(alpha = if (highlighted) 0.18f else 0.1f)).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text(label, color = color, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelMedium)
        Text(address, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
private fun ContactButton(icon: ImageVector, label: String, onClick: () -> Unit, modifier: Modifier) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.size(6.dp))
        Text(label, maxLines = 1)
    }
}

/** Call, chat and (unless [showCancel] is false) cancel buttons. */
@Composable
fun ContactActions(onCall: () -> Unit, onMessage: () -> Unit, onCancel: () -> Unit, showCancel: Boolean = true) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        ContactButton(Icons.Filled.Call, stringResource(R.string.driver_notification_action_call), onCall, Modifier.weight(1f))
        ContactButton(Icons.Filled.Chat, stringResource(R.string.driver_notification_action_chat), onMessage, Modifier.weight(1f))
        if (showCancel) {
            ContactButton(Icons.Filled.Close, stringResource(R.string.ride_arrived_cancel_button), onCancel, Modifier.weight(1f))
        }
    }
}

/** At the pickup: the passenger to wait for, and the start of the trip. */
@Composable
fun ArrivalPanel(ride: Ride, onPrimaryAction: () -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(stringResource(R.string.driver_notification_status_driver_arrived), fontWeight = FontWeight.SemiBold)
        Text(
            passengerName(ride) ?: stringResource(R.string.rating_passenger_fallback),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        TextButton(onClick = onPrimaryAction) { Text(stringResource(R.string.car_ride_action_start_trip)) }
    }
}

/** The passenger's rating (when given), and the fare. */
@Composable
fun RatingSummary(rating: Int?, price: Double?, amountText: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        if (rating != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color(0xFFFFB300))
                Text(" $rating", fontWeight = FontWeight.SemiBold)
            }
        }
        Text(
            stringResource(R.string.fare_amount_iqd, price?.let { formatAmount(it) } ?: amountText),
            fontWeight = FontWeight.Bold,
        )
    }
}

/** The fare and the line under it. */
@Composable
fun FareSummary(amountText: String, subtitle: String) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.car_ride_fare), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        Text(stringResource(R.string.fare_amount_iqd, amountText), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        if (subtitle.isNotBlank()) Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}

/** The main button's label: a spinner while the step's request runs, else the step's heading. */
@Composable
fun ActionButtonLabel(inProgress: Boolean, rideState: RideSheetState) {
    if (inProgress) {
        CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
    } else {
        Text(rideState.title, fontWeight = FontWeight.Bold)
    }
}

/** Shown while the driver is at the pickup: the line under the fare and the action that tells the passenger again. */
@Composable
fun ArrivalNotice(rideState: RideSheetState, onArrivedAction: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(rideState.subtitle, Modifier.weight(1f), color = NoticeColor, style = MaterialTheme.typography.bodySmall)
        TextButton(onClick = onArrivedAction) { Text(stringResource(R.string.car_ride_action_arrived)) }
    }
}
