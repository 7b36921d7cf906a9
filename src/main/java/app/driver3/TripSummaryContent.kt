/*
 * Builds a composable trip summary card: an icon, a title and a subtitle beside the formatted
 * price, a progress bar driven by weight, a labelled distance line and, only when selected, a
 * full-width button. Colors switch to the theme's error color when weight is at most 0.3 or the
 * distance is 2000 or less, and the button reports threshold back through onClick.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import C.appButton as AppButton
import app.theme.ThemeColors
import com.seltetix.driver.R

/**
 * Returns a lambda rather than composing directly, so the caller decides where the card is placed;
 * the lambda captures the parameter values passed to this call.
 */
fun tripSummaryContent(weight: Float, trip: ThemeColors, selected: Boolean, onClick: (Double) -> Unit, threshold: Double, accentColor: Color, price: Double, distanceMeters: Double): @Composable () -> Unit = {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Surface(shape = RoundedCornerShape(10.dp), color = accentColor.copy(alpha = 0.1f)) {
                // The accent color's packed value is passed as a Long, together with the selected
                // flag.
                IconContent2(accentColor.value.toLong(), selected)
            }
            // Weight 1f lets the text column take the remaining width, which pushes the price to
            // the row's end.
            Column(Modifier.weight(1f)) {
                Text(stringResource(R.string.trip_summary_title), fontSize = 12.sp, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.onSurface)
                Text(stringResource(R.string.trip_summary_subtitle), fontSize = 9.sp, fontWeight = FontWeight.Medium, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            Text(formatNumber(price), fontSize = 12.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
        }
        // Progress is weight unchanged; the bar uses the error color at 0.3 or below, so 0.3 uses
        // error while 0.31 uses primary.
        LinearProgressIndicator(
            progress = { weight },
            modifier = Modifier.fillMaxWidth().height(7.dp).clip(RoundedCornerShape(4.dp)),
            color = if (weight > 0.3f) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
            trackColor = trip.dividerColor.copy(alpha = 0.6f)
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.trip_summary_distance_label), fontSize = 9.sp, fontWeight = FontWeight.Medium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(
                formatNumber(distanceMeters),
                fontSize = 10.sp,
                color = if (distanceMeters <= 2000.0) MaterialTheme.colorScheme.error else trip.positiveColor,
                fontWeight = FontWeight.Bold
            )
        }
        if (selected) {
            AppButton(
                text = stringResource(R.string.trip_summary_select),
                onClick = { onClick(threshold) },
                modifier = Modifier.fillMaxWidth(),
                height = 42.dp,
                shape = RoundedCornerShape(12.dp),
                containerColor = MaterialTheme.colorScheme.error,
                contentColor = MaterialTheme.colorScheme.onError,
                textStyle = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
