/*
 * Two building blocks for settings screens: a full-width clickable row with an icon, a title over
 * a subtitle, and a short action text at the end, and a faint divider to put between such rows.
 * Both take their colours from the MaterialTheme colour scheme, so they change with the theme in
 * use without extra arguments.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A settings card row: icon, title with its explanation below, and the current value at the end
 * in the primary colour; the whole row is the click target.
 */
@Composable
fun IconActionCard(icon: ImageVector, title: String, subtitle: String, actionText: String, onClick: () -> Unit) {
    // Clickable comes before padding in the chain, so the 10 dp vertical padding is part of the
    // touch area and the ripple.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content description is null, so screen readers skip the icon and read the title text
        // instead.
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(14.dp))
        // Weight 1f gives the two texts all the width that the icon, spacers and action text
        // leave, so the action text keeps its place at the row's end.
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        Spacer(Modifier.width(8.dp))
        // The action text is held to one line with an ellipsis, so a long value cannot make the
        // row taller.
        Text(
            actionText,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** The thin line between settings cards. */
@Composable
fun SeparatorLine() {
    // Outline-variant at 60% alpha draws the line lighter than a full-strength outline-variant
    // divider.
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f))
}
