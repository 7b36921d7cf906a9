package app.driver3

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One box of the card's expiry row: [digit] in a rounded outline. An unfilled box shows its
 * placeholder dimmed; [active] marks the boxes that still take input with the primary colour.
 */
@Composable
fun CardDigitBox(digit: String, filled: Boolean, active: Boolean) {
    val colors = MaterialTheme.colorScheme
    Box(
        modifier = Modifier
            .size(width = 36.dp, height = 44.dp)
            .border(1.dp, if (active) colors.primary else colors.outline, RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = digit,
            color = if (filled) colors.onSurface else colors.onSurfaceVariant.copy(alpha = 0.5f),
            fontSize = CardInputFontSize
        )
    }
}
