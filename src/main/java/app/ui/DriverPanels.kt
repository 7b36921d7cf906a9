package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.driver.ui.DriverUiHelpers2
import com.seltetix.core.models.DriverEarnings
import com.seltetix.driver.R
import java.text.NumberFormat
import java.util.Locale

/** Panels of the driver's home. */
object DriverPanels {
    /**
     * The side menu's last entries: the sign-out and help (alone, the side menu RideRequestScreen shows while no world is
     * selected: the graph's sign-out, then help through SelectionCallback kind 29).
     */
    @JvmStatic
    @Composable
    fun SideMenuContent(onSignOut: () -> Unit, onHelp: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            DriverUiHelpers2.LabelWithValue(Icons.AutoMirrored.Filled.Logout, stringResource(R.string.profile_sign_out), onSignOut)
            DriverUiHelpers2.LabelWithValue(Icons.AutoMirrored.Filled.HelpOutline, stringResource(R.string.driver_profile_help), onHelp)
        }
    }

    /** The earnings of the week (weekly) or of today: the amount large, with the trips and the hours online. */
    @JvmStatic
    @Composable
    fun EarningsCard(earnings: DriverEarnings, weekly: Boolean) {
        val amount = if (weekly) earnings.totalWeeklyEarnings else earnings.todayEarnings
        val trips = if (weekly) earnings.totalWeeklyTrips else earnings.todayTrips
        val hours = if (weekly) earnings.totalWeeklyOnlineHours else earnings.todayOnlineHours
        Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(20.dp), color = MaterialTheme.colorScheme.primaryContainer) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(if (weekly) R.string.earnings_this_week else R.string.earnings_today),
                    style = MaterialTheme.typography.labelLarge)
                Text(stringResource(R.string.amount_with_currency,
                    NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 0 }.format(amount)),
                    fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.headlineMedium)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    Text("${stringResource(R.string.trips_label)}: $trips")
                    Text("${stringResource(R.string.online_hours_label)}: " + String.format(Locale.US, "%.1f", hours))
                }
            }
        }
    }
}
