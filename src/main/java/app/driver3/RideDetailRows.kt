/*
 * Draws one part of a ride's detail view, chosen by kind. Kind 0 gives a fare line, kind 1 a
 * payment-method line, and any other value a centred header with an icon, a title and the
 * passenger's name. Each branch reads only the given Ride, and string resources supply the
 * wording.
 */
package app.driver3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.rideDetailIcon
import com.seltetix.core.models.Ride
import com.seltetix.driver.R

class RideDetailRows(
    private val ride: Ride,
    private val kind: Int
) {
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                // finalFare takes precedence over offeredFare, which takes precedence over
                // estimatedFare. So a ride with a final fare set shows that value rather than the
                // offer.
                val fare = ride.finalFare ?: ride.offeredFare ?: ride.estimatedFare
                Text(
                    text = stringResource(R.string.driver_feature_ride_history_detail_fare, formatFare(fare))
                )
            }
            1 -> {
                // A missing payment method or a blank method name falls back to a resource string,
                // so a blank name is never shown.
                val paymentLabel = ride.paymentMethod?.name?.takeIf { it.isNotBlank() }
                    ?: stringResource(R.string.driver_feature_ride_history_labels_event)
                Text(
                    text = stringResource(R.string.driver_feature_ride_history_detail_payment, paymentLabel)
                )
            }
            else -> {
                // Any kind other than 0 or 1, including negative values, renders this header
                // block.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = rideDetailIcon,
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Spacer(Modifier.height(14.dp))
                    Text(
                        text = stringResource(R.string.driver_activity_title),
                        style = MaterialTheme.typography.headlineSmall,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.height(8.dp))
                    // Passenger's non-blank first and last names joined by a space
                    val name = ride.passenger?.let { passenger ->
                        listOfNotNull(
                            passenger.firstName.takeIf { !it.isBlank() },
                            passenger.lastName.takeIf { !it.isBlank() }
                        ).joinToString(" ")
                    } ?: ""
                    // With no passenger, or with both names blank, the joined name is empty and
                    // the fallback resource text is shown. If only one name is present, it appears
                    // alone with no extra space.
                    Text(
                        text = if (name.isBlank()) stringResource(R.string.journey_traveler_support) else name,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }
    }
}
