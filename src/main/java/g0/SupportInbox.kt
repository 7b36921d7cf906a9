/*
 * Draws one clickable row for the support conversation: the support title over a one-line preview
 * of the latest message, then the message time and an unread badge at the end. The time and badge
 * each appear only when there is data for them, and all data comes in as arguments, so the row
 * loads nothing itself.
 */
@file:JvmName("SupportInbox")

package g0

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.seltetix.driver.R
import java.text.DateFormat
import java.util.Date

/**
 * The support inbox row (g0.c_2.g): the support title with the last message (one line) and its time, and the
 * unread count in a badge when there is any. Tapping it opens the support chat.
 */
@Composable
@JvmName("supportInboxRow")
fun supportInboxRow(lastMessageText: String?, lastMessageAt: Date?, unreadCount: Int, onClick: () -> Unit) {
    // Padding comes after clickable, so the padding lies inside the tap area, and the 12 dp
    // spacing separates the text column, the time and the badge.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(stringResource(R.string.driver_support_title), style = MaterialTheme.typography.titleMedium)
            // With no last message, a fixed string resource takes its place, so the preview line
            // is never empty.
            Text(lastMessageText ?: stringResource(R.string.driver_support_message_1), maxLines = 1,
                overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        if (lastMessageAt != null) {
            // Only the time of day is shown, in the default locale's short style, so a message
            // from an earlier day shows no date.
            Text(DateFormat.getTimeInstance(DateFormat.SHORT).format(lastMessageAt),
                style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // A zero or negative count hides the badge.
        if (unreadCount > 0) {
            // The minimum sizes keep a one-digit badge a 22 dp circle, while larger counts widen
            // it into a pill because CircleShape rounds the ends fully.
            Box(Modifier.sizeIn(minWidth = 22.dp, minHeight = 22.dp).background(MaterialTheme.colorScheme.primary, CircleShape),
                contentAlignment = Alignment.Center) {
                Text(unreadCount.toString(), Modifier.padding(horizontal = 6.dp),
                    color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}
