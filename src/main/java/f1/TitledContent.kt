@file:JvmName("TitledContent")

package f1

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Kotlin half of the holder's member m (l_2.java hands on to it): a title in [color] over its subtitle, and the
 * content it is handed at the row's end. @JvmName keeps the name the value-class parameter would mangle.
 */
@Composable
@JvmName("titledContent")
fun titledContent(title: String, subtitle: String, color: Color = Color.Unspecified, content: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, color = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color,
                fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        content()
    }
}
