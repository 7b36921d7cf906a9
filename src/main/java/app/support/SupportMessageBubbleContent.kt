package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.SupportMessage
import java.text.SimpleDateFormat
import java.util.Locale

/** A support message's text and time inside its bubble: white on the driver's own coloured bubble. */
@Composable
fun SupportMessageBubbleContent(message: SupportMessage, isUser: Boolean) {
    val color = if (isUser) Color.White else MaterialTheme.colorScheme.onSurface
    Column(
        Modifier.widthIn(max = 280.dp).padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text(message.text, color = color, style = MaterialTheme.typography.bodyMedium)
        // A message the server has not stamped yet shows no time.
        message.createdAt?.let { createdAt ->
            Text(
                SimpleDateFormat("HH:mm", Locale.US).format(createdAt),
                color = color.copy(alpha = 0.7f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
