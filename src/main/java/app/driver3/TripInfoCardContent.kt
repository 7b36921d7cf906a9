/*
 * Builds a Column-scoped composable lambda that lays out one row of three trip stats (fare,
 * distance and duration), separated by thin dividers tinted with the theme's divider color.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Locale
import app.theme.ThemeColors
import com.seltetix.driver.R

fun tripInfoCardContent(title: String?, trip: ThemeColors, distanceKm: Double, minutes: Int): @Composable ColumnScope.() -> Unit = {
    Row(Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp), Arrangement.SpaceEvenly, Alignment.CenterVertically) {
        // The title is shown as the fare and must be non-null; a null title throws when the lambda
        // is composed.
        StatItem(title!!, stringResource(R.string.trip_stat_fare))
        VerticalDivider(Modifier.height(30.dp).width(1.dp), color = trip.dividerColor)
        // Locale.US keeps a dot as the decimal separator, so 3.456 renders as "3.5 km" on any
        // device.
        StatItem(String.format(Locale.US, "%.1f km", distanceKm), stringResource(R.string.trip_stat_distance))
        VerticalDivider(Modifier.height(30.dp).width(1.dp), color = trip.dividerColor)
        StatItem("$minutes min", stringResource(R.string.trip_stat_duration))
    }
}
