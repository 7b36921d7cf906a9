@file:JvmName("DriverMapKt")
@file:JvmMultifileClass

package app.driver3

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.RideOffer
import com.seltetix.driver.R
import java.text.NumberFormat
import java.util.Locale

/** The map (SwitchedBooleanInvoker): the passenger map while [visible], nothing otherwise. */
@Composable
fun MapView(visible: Boolean, modifier: Modifier) = PassengerMapComposable(visible, modifier)

/**
 * A frame over the map (BorderedContentLambda): a border [borderWidth] dp wide with corners of [cornerRadius] dp,
 * in the primary colour while [enabled] and the outline colour otherwise.
 */
@Composable
fun BorderedContent(borderWidth: Float, cornerRadius: Float, enabled: Boolean, modifier: Modifier) {
    val color = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
    Box(modifier.border(borderWidth.dp, color, RoundedCornerShape(cornerRadius.dp)))
}

/** An offer in a list (RideMessageContent kind 2): pickup over drop-off, and its fare; the [selected] one is outlined. */
@Composable
fun RideOfferRow(offer: RideOffer, selected: Boolean) {
    val scheme = MaterialTheme.colorScheme
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp),
        border = if (selected) androidx.compose.foundation.BorderStroke(2.dp, scheme.primary) else null,
        color = if (selected) scheme.primary.copy(alpha = 0.08f) else scheme.surface) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(offer.pickupLocation.address, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(offer.dropLocation.address, style = MaterialTheme.typography.bodySmall, color = scheme.onSurfaceVariant,
                    maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            Text(stringResource(R.string.fare_amount_iqd, NumberFormat.getIntegerInstance(Locale.US).format(offer.displayFare.toLong())),
                Modifier.padding(start = 8.dp), fontWeight = FontWeight.Bold, color = scheme.primary)
        }
    }
}
