/*
 * Draws one selectable list row: a round badge with a number, a title over a subtitle, and a
 * trailing mark that is a filled icon when selected and an outlined circle otherwise. Selection
 * also tints the whole row with primary at 8% alpha. The row holds no state; the caller decides
 * selected and passes the count, which is shown as plain text, so zero or negative values appear
 * as they are.
 */
package app.driver3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.SelectedIcon

@Composable
fun RideInfoRowContent(selected: Boolean, badgeCount: Int, title: String, subtitle: String) {
    val bg = if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.08f) else Color.Transparent
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(bg)
            .padding(horizontal = 14.dp, vertical = 13.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge fill uses primary at 15% alpha and, on a selected row, is drawn over the 8%
        // row tint.
        Surface(
            modifier = Modifier.size(BadgeSize),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.15f)
        ) {
            Box(contentAlignment = Alignment.Center) {
                Text(text = "$badgeCount")
            }
        }
        // Weight 1f gives the text column all width left after the badge and the 24 dp mark,
        // keeping the mark at the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Both branches are 24 dp, so toggling selection does not move the text.
        if (selected) {
            Icon(
                imageVector = SelectedIcon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        } else {
            // Empty outlined circle for an unselected row
            Surface(
                modifier = Modifier
                    .size(24.dp)
                    .border(1.5.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.5f), CircleShape),
                shape = CircleShape,
                color = Color.Transparent
            ) {}
        }
    }
}
