/*
 * Draws app.ui.components.AppCard from arguments that Java may pass as null. A null container
 * colour becomes the theme's surface colour and a null border width becomes 1 dp, while border
 * colour and elevation pass through as given.
 */
@file:JvmName("AppCardImpl")

package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.AppCard
import app.ui.content.CardStyle

/** AppComponents.card's Kotlin half: app.ui.components.AppCard with the shrunk call's nullable colour and sizes. */
@Composable
@JvmName("card")
fun card(modifier: Modifier = Modifier, style: CardStyle = CardStyle.Standard, shape: Shape? = null,
    containerColor: Color? = null, borderColor: Color? = null, elevation: Dp? = null, borderWidth: Dp? = null,
    content: @Composable ColumnScope.() -> Unit) {
    // With no shape, the call names its arguments and leaves shape out, so AppCard's own default
    // shape applies rather than a null.
    if (shape == null) {
        AppCard(modifier, style, containerColor = containerColor ?: MaterialTheme.colorScheme.surface, borderColor = borderColor,
            elevation = elevation, borderWidth = borderWidth ?: 1.dp, content = content)
    } else {
        AppCard(modifier, style, shape, containerColor ?: MaterialTheme.colorScheme.surface, borderColor, elevation,
            borderWidth ?: 1.dp, content)
    }
}
