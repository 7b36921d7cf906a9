package app.ui.common

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.driver3.RideDetailRows
import app.driver3.RideDetailsContent4
import app.theme.LocalAppColors
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.seltetix.driver.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Preferences, state setters and the account, history and ride detail pieces of the app's screens. */
object AppUiUtils {
    /** Cache of the outlined gift icon of the bonus tab, built by its first user. */
    @JvmField
    var defaultFontFamily: ImageVector? = null

    /** What an empty offer list shows: the car and the notice that no rides are around. */
    @JvmField
    val emptyStateContent: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(Icons.Filled.DirectionsCar, null, Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary)
            Text(stringResource(R.string.searching_title), Modifier.padding(top = 12.dp), fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.earnings_empty_message), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
        }
    }

    @JvmStatic
    fun saveStringPreference(context: Context, key: String, value: String?) {
        context.getSharedPreferences("driver_prefs", 0).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun saveBooleanPreference(context: Context, key: String, value: Boolean) {
        context.getSharedPreferences("driver_prefs", 0).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    @JvmStatic
    fun setDialogVisible(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    @JvmStatic
    fun setMenuVisible(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    @JvmStatic
    fun setSheetVisible(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    @JvmStatic
    fun setUploadInProgress(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    @JvmStatic
    fun setUploadSucceeded(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    @JvmStatic
    fun setUploadingState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    private fun amount(value: Double) = NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 0 }.format(value)

    /** The head of a screen: title and subtitle in the content colour over the background, a bar of the accent beneath. */
    @JvmStatic
    @JvmName("HeaderRow")
    @Composable
    fun HeaderRow(title: String, subtitle: String, background: Color, accent: Color, content: Color) {
        Column(Modifier.fillMaxWidth().background(background).padding(20.dp)) {
            Text(title, color = content, fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.headlineSmall)
            Text(subtitle, color = content.copy(alpha = 0.8f), style = MaterialTheme.typography.bodyMedium)
            HorizontalDivider(Modifier.padding(top = 12.dp).fillMaxWidth(0.2f), thickness = 3.dp, color = accent)
        }
    }

    /** A label beside a price in the accent colour, on the background colour. */
    @JvmStatic
    @JvmName("PriceLabel")
    @Composable
    fun PriceLabel(label: String, price: String, accent: Color, background: Color, content: Color) {
        Row(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(background).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), color = content)
            Text(price, color = accent, fontWeight = FontWeight.ExtraBold)
        }
    }

    /** A text field with its label; while loading it shows a spinner and takes no input. */
    @JvmStatic
    @JvmName("LabeledTextField")
    @Composable
    fun LabeledTextField(label: String, onValueChange: (String) -> Unit, value: String, loading: Boolean, textColor: Color,
        borderColor: Color) {
        OutlinedTextField(
            value = value, onValueChange = onValueChange, modifier = Modifier.fillMaxWidth(), enabled = !loading,
            label = { Text(label) }, singleLine = true,
            trailingIcon = if (loading) ({ CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) }) else null,
            colors = OutlinedTextFieldDefaults.colors(focusedTextColor = textColor, unfocusedTextColor = textColor,
                focusedBorderColor = borderColor),
        )
    }

    /** A filter chip, marked while selected. */
    @JvmStatic
    @Composable
    fun SelectableOptionChip(label: String, selected: Boolean, onClick: () -> Unit) {
        FilterChip(selected = selected, onClick = onClick, label = { Text(label) })
    }

    /** A card frame with a shadow for a section of a screen. */
    @JvmStatic
    @Composable
    fun ElevatedSectionCard() {
        Surface(Modifier.fillMaxWidth().padding(16.dp), shape = RoundedCornerShape(18.dp), shadowElevation = 4.dp) {
            Column(Modifier.padding(16.dp)) { Text(stringResource(R.string.ride_details_title), fontWeight = FontWeight.Bold) }
        }
    }

    /** The head of the ride history: its icon and title. */
    @JvmStatic
    @Composable
    fun RideHistoryScreen() {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.History, null, tint = MaterialTheme.colorScheme.primary)
            Text(stringResource(R.string.driver_activity_title), Modifier.padding(start = 12.dp), fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge)
        }
    }

    /** The account screen's head: back and the account settings title. */
    @JvmStatic
    @Composable
    fun AccountScreen(onBack: () -> Any?) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.content_desc_back)) }
            Text(stringResource(R.string.driver_account_settings_title), fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge)
        }
    }

    /** A ride of the history: its date, the number of its trip and its fare. */
    @JvmStatic
    @Composable
    fun RideDateFareRow(date: Date, number: Int, fare: Double) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text("#$number", fontWeight = FontWeight.SemiBold)
                Text(SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US).format(date), style = MaterialTheme.typography.bodySmall)
            }
            Text(stringResource(R.string.amount_with_currency, amount(fare)), fontWeight = FontWeight.Bold)
        }
    }

    /**
     * A ride of the history: its card, whose body (RideDetailsContent4) shows the date, rating, status pill, route and
     * the fare (final, else offered, else estimated); the pill is green when completed, red when cancelled, else amber.
     */
    @JvmStatic
    @Composable
    fun RideFareSummary(ride: Ride) {
        val colors = LocalAppColors.current
        val (statusColor, statusIcon) = when (ride.status) {
            RideStatus.completed -> colors.success to Icons.Filled.CheckCircle
            RideStatus.cancelled -> colors.error to Icons.Filled.Cancel
            else -> colors.warning to Icons.Filled.Schedule
        }
        Card(Modifier.fillMaxWidth()) {
            RideDetailsContent4(ride.finalFare ?: ride.offeredFare ?: ride.estimatedFare, colors, MaterialTheme.colorScheme.onSurface.value.toLong(),
                ride.createdAt, ride, statusColor.value.toLong(), statusIcon).invoke(currentComposer, 0)
        }
    }

    /** A ride's details: back, its passenger, route, when it was made, its status, fare and payment (RideDetailRows). */
    @JvmStatic
    @Composable
    fun RideDetailScreen(ride: Ride, onBack: () -> Any?) {
        Column(Modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.content_desc_back)) }
                Text(stringResource(R.string.ride_details_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            }
            RideDetailRows(ride, 2).Content()
            Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                DateScreens.LabelValue(stringResource(R.string.pickup), ride.pickupLocation.address)
                DateScreens.LabelValue(stringResource(R.string.dropoff), ride.dropLocation.address)
                DateScreens.LabelValue(stringResource(R.string.ride_created_at),
                    SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US).format(ride.createdAt))
                DateScreens.LabelValue(stringResource(R.string.ride_status), ride.status.name)
                RideDetailRows(ride, 0).Content()
                RideDetailRows(ride, 1).Content()
            }
            Text(stringResource(R.string.ride_id) + ": " + ride.id, Modifier.padding(16.dp), style = MaterialTheme.typography.labelSmall)
        }
    }
}
