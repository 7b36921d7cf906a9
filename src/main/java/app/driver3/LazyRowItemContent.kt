package app.driver3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Ride
import java.util.Locale

/**
 * One ride of a horizontal ride row: pickup and drop-off, the fare and how far the pickup is from
 * [location]. The card at [selectedIndex] or holding the id in [selectedState] is outlined, one in
 * [selectedIds] carries a check; a tap selects the ride and hands it to [onItemClick].
 */
internal class LazyRowItemContent(
    private val items: List<Ride>,
    private val selectedIndex: Int,
    private val selectedIds: Set<String>,
    private val location: LatLng,
    private val onItemClick: (Ride) -> Unit,
    private val selectedState: MutableState<String?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    private val content: ComposableLambda = composableLambdaInstance(-1091073711, true,
        @Composable { _: LazyItemScope, index: Int -> RideRowCard(items[index], index) })

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        content.invoke(scope, index, composer, changed)
    }

    @Composable
    private fun RideRowCard(ride: Ride, index: Int) {
        val selected = index == selectedIndex || ride.id == selectedState.value
        Card(
            onClick = { selectedState.value = ride.id; onItemClick(ride) },
            modifier = Modifier.width(260.dp),
            border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
        ) {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(formatFare(ride.offeredFare ?: ride.estimatedFare), Modifier.weight(1f), fontWeight = FontWeight.Bold)
                    if (ride.id in selectedIds) {
                        Icon(Icons.Filled.CheckCircle, null, tint = MaterialTheme.colorScheme.primary)
                    }
                }
                Text(ride.pickupLocation.address, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(ride.dropLocation.address, maxLines = 1, overflow = TextOverflow.Ellipsis,
                    color = MaterialTheme.colorScheme.onSurfaceVariant)
                pickupKm(ride)?.let {
                    Text(String.format(Locale.US, "%.1f km", it), style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }

    private fun pickupKm(ride: Ride): Double? {
        val pickup = ride.pickupLocation.coordinate.toLatLng() ?: return null
        val result = FloatArray(1)
        android.location.Location.distanceBetween(location.latitude, location.longitude, pickup.latitude, pickup.longitude, result)
        return result[0] / 1000.0
    }
}
