package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.content.CardStyle

/**
 * The app's card. Standard is flat with a hairline border; Elevated casts a shadow (4 dp unless given). A border
 * is drawn when a border colour is given or the card is Standard.
 */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    style: CardStyle = CardStyle.Standard,
    shape: Shape = RoundedCornerShape(16.dp),
    containerColor: Color = MaterialTheme.colorScheme.surface,
    borderColor: Color? = null,
    elevation: Dp? = null,
    borderWidth: Dp = 1.dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    val border = borderColor ?: if (style == CardStyle.Standard) MaterialTheme.colorScheme.outline.copy(alpha = 0.2f) else null
    Card(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation ?: if (style == CardStyle.Elevated) 4.dp else 0.dp),
        border = border?.let { BorderStroke(borderWidth, it) },
        content = content,
    )
}
