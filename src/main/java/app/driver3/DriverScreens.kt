package app.driver3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Rows and cards of the driver's home and profile screens. */
object DriverScreens {
    /** The label, then the value in the given colour, on one line. */
    @JvmStatic
    @JvmName("labeledValueRow")
    @Composable
    fun labeledValueRow(label: String, value: String, color: Color, modifier: Modifier) {
        Row(modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(value, color = color, fontWeight = FontWeight.Bold)
        }
    }

    /**
     * An information card: the icon on a tile of the accent colour, title, subtitle, caption and footer over the
     * background colour; a card not enabled is dimmed.
     */
    @JvmStatic
    @JvmName("InfoCard")
    @Composable
    fun InfoCard(icon: ImageVector, background: Color, title: String, subtitle: String?, caption: String?, footer: String?,
        accent: Color, enabled: Boolean = true) {
        val alpha = if (enabled) 1f else 0.5f
        Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(18.dp), color = background.copy(alpha = background.alpha * alpha)) {
            Row(Modifier.padding(16.dp)) {
                Box(Modifier.size(44.dp).clip(RoundedCornerShape(12.dp)).background(accent.copy(alpha = 0.15f)),
                    contentAlignment = Alignment.Center) { Icon(icon, null, tint = accent.copy(alpha = alpha)) }
                Column(Modifier.padding(start = 12.dp)) {
                    Text(title, fontWeight = FontWeight.Bold)
                    if (!subtitle.isNullOrBlank()) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
                    if (!caption.isNullOrBlank()) {
                        Text(caption, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    if (!footer.isNullOrBlank()) Text(footer, color = accent, fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelMedium)
                }
            }
        }
    }
}
