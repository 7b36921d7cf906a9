/*
 * Draws one tappable settings row in Compose: a full-width row holding a fixed-size icon and a
 * text column that fills the remaining width. The subtitle line appears only when the subtitle is
 * non-null. The divider sits below the row, inside the same column but outside the tap area.
 */
@file:JvmName("SettingsRowImpl")

package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * One row of a settings list: the [icon] in [tint], the [title] with its optional [subtitle], answering a tap with
 * [onClick]; a divider follows unless [showDivider] is false (the last row of a list).
 */
@Composable
@JvmName("item")
fun item(
    icon: ImageVector,
    title: String,
    subtitle: String? = null,
    onClick: () -> Unit,
    tint: Color,
    showDivider: Boolean = true,
) {
    Column(Modifier.fillMaxWidth()) {
        // clickable comes before padding, so the padding lies inside the tap target and taps on
        // the row's margins also count.
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description, so screen readers rely on the title text.
            Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = tint)
            // Weight 1 gives the text column all the width left after the 22 dp icon and the 12 dp
            // gap, so long titles wrap instead of widening the row.
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyLarge)
                // An empty subtitle still draws an empty line; only null hides it.
                if (subtitle != null) {
                    Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        if (showDivider) {
            // Half the alpha of the outline variant keeps the divider faint.
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
        }
    }
}
