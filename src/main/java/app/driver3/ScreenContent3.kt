/*
 * A single composable class draws one of several layouts. variant chooses the branch, and data is
 * cast to the type that branch needs: BadgePalette, StatItem, Context, or a composable lambda for
 * any other variant. Callers must pair the two correctly, or the cast throws during composition.
 */
package app.driver3

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Message
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltetix.driver.R

/** Composable content picked by [variant]; [data] is what that variant draws. */
class ScreenContent3(
    private val data: Any?,
    private val variant: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Variants 0 to 2 are fixed layouts; any other value calls data as a composable.
        when (variant) {
            0 -> {
                // Draws a single-line bold "TOP" label in the palette's text colour, sized by the
                // shared badgeFontSize.
                val badge = data as BadgePalette
                Text(
                    text = "TOP",
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    color = badge.textColor,
                    maxLines = 1,
                    style = TextStyle(fontSize = badgeFontSize, fontWeight = FontWeight.Bold)
                )
            }
            1 -> {
                // Draws a stat tile: an icon, then the value with the title under it.
                val item = data as StatItem
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The icon is decorative; with a null contentDescription, accessibility
                    // services skip it.
                    Icon(
                        imageVector = item.icon,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = item.color
                    )
                    // The inner column keeps value and title tight, outside the 10.dp spacing of
                    // the outer column.
                    Column {
                        Text(
                            text = item.value,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge
                        )
                        Text(
                            text = item.title,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
            2 -> {
                // Draws the driver support card; the Context is only used by the button's click
                // handler.
                val context = data as Context
                Column(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(18.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = Icons.Filled.Message,
                        contentDescription = null,
                        modifier = Modifier.size(56.dp),
                        tint = Color(0xFF25D366)
                    )
                    // The title and both messages come from string resources, so they follow the
                    // app's locale.
                    Text(
                        text = stringResource(R.string.driver_support_title),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineSmall
                    )
                    Text(
                        text = stringResource(R.string.driver_support_message_1),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The second message uses labelLarge, which sets it apart from the first
                    // message's bodyMedium.
                    Text(
                        text = stringResource(R.string.driver_support_message_2),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelLarge
                    )
                    // remember keyed on context keeps one click lambda across recompositions and
                    // rebuilds it only when a different Context arrives.
                    val onWhatsApp = remember(context) {
                        { openDriverSupportWhatsApp(context) }
                    }
                    // The button fills the card's width and takes its inner content from the
                    // shared whatsAppButtonContent.
                    Button(
                        onClick = onWhatsApp,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(14.dp),
                        content = whatsAppButtonContent
                    )
                }
            }
            else -> (data as @Composable () -> Unit)()
        }
    }
}
