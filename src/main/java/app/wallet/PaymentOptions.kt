/*
 * Draws the wallet's payment choices: a section heading and selectable method cards. Each card's
 * look follows from its one selected flag, including border width and colour, fill tint, title
 * weight and radio mark. The card surface and its radio button both call the same onClick. Callers
 * keep which option is selected and pass it back in, since these composables remember nothing
 * themselves.
 */
package app.wallet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The heading over a group of wallet options. */
@Composable
fun SectionTitle(text: String) {
    // Uses the theme's titleMedium style with the weight raised to semi-bold.
    Text(text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold,
        color = MaterialTheme.colorScheme.onSurface)
}

/**
 * One payment method to pick: its [title], optional [subtitle] and icon ([iconRes] 0 for none),
 * outlined in the primary colour and its radio marked while [selected]; a tap calls [onClick].
 */
@Composable
fun PaymentMethodOption(
    title: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    subtitle: String? = null,
    iconRes: Int = 0,
) {
    val scheme = MaterialTheme.colorScheme
    // When selected, the card gets a 2 dp primary border over a primary fill at 8% alpha;
    // otherwise it gets a 1 dp outlineVariant border on the plain surface.
    Surface(onClick = onClick, modifier = modifier, shape = RoundedCornerShape(14.dp),
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) scheme.primary else scheme.outlineVariant),
        color = if (selected) scheme.primary.copy(alpha = 0.08f) else scheme.surface) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // An iconRes of 0 means no icon, so neither the image nor its 12 dp gap is laid out.
            if (iconRes != 0) Image(painterResource(iconRes), null, Modifier.size(32.dp))
            // Weight 1 gives the text all the width left after the icon and radio, which keeps the
            // radio at the row's end.
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium, color = scheme.onSurface)
                // A null subtitle leaves the title as the only line.
                if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall, color = scheme.onSurfaceVariant)
            }
            // The radio repeats the card's onClick, so tapping it selects just as tapping the card
            // does.
            RadioButton(selected = selected, onClick = onClick)
        }
    }
}
