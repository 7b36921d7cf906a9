/*
 * Renders a colored icon above or beside a bold title and a dimmer subtitle, using one of two
 * layouts chosen by kind. The four values are fixed at construction, so changing any of them needs
 * a new instance. Content takes the text colors and typography from the MaterialTheme and uses the
 * given color only for the icon and its tinted backdrop.
 */
package app.driver3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.badgeIcon
import app.icons.tileIcon

class ContentLayout(
    private val color: Color,
    private val primaryText: String,
    private val secondaryText: String,
    private val kind: Int,
) {
    @Composable
    fun Content() {
        // Only kind 0 gives the centered badge layout; every other value, such as 1 or -1, falls
        // through to the horizontal tile.
        when (kind) {
            0 -> Column(
                modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 20.dp, vertical = 22.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // clip(CircleShape) comes before background, so the rectangular fill is cut into a
                // 64 dp circle; the fill is the given color with its alpha set to 0.12.
                Box(
                    modifier = Modifier.size(64.dp).clip(CircleShape)
                        .background(color.copy(alpha = 0.12f), RectangleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // The icon has no content description and is sized to 30 dp inside the 64 dp
                    // circle, tinted with the color at its own alpha.
                    Icon(badgeIcon(), contentDescription = null, modifier = Modifier.size(30.dp), tint = color)
                }
                Text(
                    text = primaryText,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
                // Only this layout sets TextAlign.Center, so a subtitle that wraps stays centered
                // under the title; alpha 0.68 dims it relative to the title.
                Text(
                    text = secondaryText,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.68f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            else -> Row(
                modifier = Modifier.fillMaxWidth(1f).padding(18.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Here the backdrop is a 50 dp rounded square at alpha 0.14 with no clip, and the
                // icon keeps its default size.
                Box(
                    modifier = Modifier.size(50.dp).background(color.copy(alpha = 0.14f), RoundedCornerShape(16.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(tileIcon(), contentDescription = null, tint = color)
                }
                // A fixed 14 dp gap separates the icon from the text column.
                Spacer(Modifier.width(14.dp))
                Column {
                    Text(
                        text = primaryText,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = secondaryText,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.65f),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
