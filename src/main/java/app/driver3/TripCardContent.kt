/*
 * Lays out a trip card's header row inside the caller's Column. The row has an avatar, a fixed
 * title resource above the given title, and a right-hand column with an optional time. Below the
 * time it shows either a count badge or an icon. Only the title, the time and the badge count come
 * from the caller, so every other text, size and colour is fixed here.
 */
package app.driver3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.seltetix.driver.R

@Composable
internal fun ColumnScope.TripCardContent(
    title: String,
    time: Date?,
    badgeCount: Int,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LeadingAvatar(44)
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column whatever width is left after the avatar, the spacers
        // and the right column. A long title is then ellipsized instead of pushing the time and
        // badge out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                text = stringResource(R.string.trip_card_title),
                fontWeight = n1.z_2.v,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End,
        ) {
            // A null time omits the time line, leaving only the badge or the icon in the right
            // column.
            if (time != null) {
                // A new formatter is created on each recomposition. The pattern follows the
                // default locale, so in English 15:05 shows as "3:05 PM".
                val formatted = SimpleDateFormat("h:mm a", Locale.getDefault()).format(time)
                Text(
                    text = formatted,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // A zero or negative count shows the trailing icon instead of a badge.
            if (badgeCount > 0) {
                // The 19 dp minimum size with a circle clip keeps a single digit round. Longer
                // text grows the badge sideways, with 5 dp padding on each side.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primary)
                        .defaultMinSize(19.dp, 19.dp)
                        .padding(horizontal = 5.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Counts above 99 are capped, so 150 shows "99+" and 42 shows "42".
                    Text(
                        text = if (badgeCount > 99) "99+" else badgeCount.toString(),
                        color = Color.White,
                        fontWeight = n1.z_2.y,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            } else {
                Icon(
                    imageVector = Q0.c_2.r(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}
