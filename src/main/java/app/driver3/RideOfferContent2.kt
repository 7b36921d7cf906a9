/*
 * Renders a ride offer card with a header row and at most one banner below it. The header holds a
 * tinted avatar circle, the title with an optional driver line, and a seat count on the right. The
 * banner shows the note in the accent color of the offer parameter when a note is given. Otherwise
 * it shows a details hint in the error color when showDetails is true, and nothing when it is
 * false.
 */
package app.driver3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import com.seltetix.driver.R

@Composable
private fun RideOfferContent2(
    note: String?,
    offer: ThemeColors,
    title: String,
    driverName: String,
    seats: Int,
    showDetails: MutableState<Boolean>
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Empty Surface: it draws only the 42dp tinted circle and has no content inside.
            Surface(
                modifier = Modifier.size(42.dp),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
            ) {}
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives this column all width left after the avatar and the seats column,
            // so a long title wraps instead of pushing the seat count off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                // A blank driverName, whether empty or whitespace only, drops the second line
                // entirely.
                if (driverName.isNotBlank()) {
                    Text(
                        stringResource(R.string.label_ride_from, driverName),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(horizontalAlignment = Alignment.End) {
                // Counts above 20 use the primary color. 20 or fewer, including 0, use the error
                // color: 21 shows in primary, 20 in error.
                Text(
                    seats.toString(),
                    color = if (seats > 20) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    stringResource(R.string.label_available_seats),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // The note takes precedence. When it is non-null, even if empty, the note banner shows and
        // showDetails is not read.
        if (note != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(offer.accent.copy(alpha = 0.14f))
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // message_labeled formats the note into the string resource rather than showing it
                // raw.
                Text(
                    stringResource(R.string.message_labeled, note),
                    color = offer.accent,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        } else if (showDetails.value) {
            // Reached only when note is null and showDetails is true.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.error.copy(alpha = 0.12f))
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    stringResource(R.string.hint_ride_details),
                    color = MaterialTheme.colorScheme.error,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
