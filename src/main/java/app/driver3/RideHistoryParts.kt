package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.AppCard
import com.seltetix.core.models.RideOffer
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A filter chip of the ride history: ticks the device and selects its filter. [kind] runs 1 to 5
 * in chip order: all, completed, cancelled, week, month.
 */
class FilterChipAction(
    private val haptics: HapticFeedback,
    private val selectedFilter: MutableState<String>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val filter = when (kind) {
            2 -> "completed"
            3 -> "cancelled"
            4 -> "week"
            5 -> "month"
            else -> "all"
        }
        if (selectedFilter.value == filter) return
        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        selectedFilter.value = filter
    }
}

/**
 * Items of the ride history list, one card per offer: when, from where to where, and the fare.
 * [kind] is the case of the build's shared list content; this one has a single case.
 */
class OfferListContent(private val kind: Int, private val offers: List<RideOffer>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(offers, key = { it.id }) { offer ->
            AppCard(modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(
                            SimpleDateFormat("d MMM, h:mm a", Locale.getDefault()).format(offer.createdAt),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                        Text(formatFare(offer.displayFare), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
                    }
                    Text(offer.pickupLocation.address, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
                    Text(
                        offer.dropLocation.address,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
