package app.driver3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The FAQ entries of the help screen. */
object FaqComposables {
    /**
     * One question: its icon (in [tint] while open), the question (bold while open) and an arrow; a tap
     * opens or closes it, and while open the answer stands under a divider.
     */
    @JvmStatic
    @JvmName("FaqItem")
    @Composable
    fun FaqItem(item: FaqItem, tint: Color) {
        val expanded = remember(item) { mutableStateOf(false) }
        val onSurface = MaterialTheme.colorScheme.onSurface
        Surface(Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value }, shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)) {
            Column(Modifier.padding(14.dp)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                        Icon(item.icon, null, Modifier.size(20.dp), tint = if (expanded.value) tint else onSurface.copy(alpha = 0.6f))
                        Spacer(Modifier.width(12.dp))
                        Text(item.question, color = onSurface, fontWeight = if (expanded.value) FontWeight.Bold else FontWeight.Medium,
                            style = MaterialTheme.typography.bodyLarge)
                    }
                    Icon(if (expanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, null,
                        tint = onSurface.copy(alpha = 0.5f))
                }
                if (expanded.value) {
                    Spacer(Modifier.height(12.dp))
                    HorizontalDivider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f))
                    Spacer(Modifier.height(12.dp))
                    Text(item.answer, color = onSurface.copy(alpha = 0.6f), lineHeight = 22.sp, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
