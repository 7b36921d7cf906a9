/*
 * Lays out one full-width row with a decorative icon, a fixed gap, and then a label that takes
 * whatever width is left.
 */
package app.driver3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Row content: a tinted icon followed by a label filling the remaining width.
 */
class AmountRowContent(
    private val icon: androidx.compose.ui.graphics.vector.ImageVector,
    private val iconTint: Color,
    private val label: String,
    private val textColor: Color
) {
    @Composable
    fun Content() {
        // The 20dp horizontal and 16dp vertical padding set the row's size. Children are centred
        // vertically, so the 22dp icon lines up with one line of body text.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description is null, so accessibility services skip the icon and read
            // only the label.
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = iconTint)
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the label all the width left after the 22dp icon and the 16dp
            // spacer, so a long label wraps inside the row instead of pushing past its edge.
            Text(text = label, style = MaterialTheme.typography.bodyLarge, color = textColor, modifier = Modifier.weight(1f))
        }
    }
}
