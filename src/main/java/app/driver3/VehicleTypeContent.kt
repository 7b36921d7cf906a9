/*
 * Shows a vehicle type's label in one of two layouts chosen by mode. Mode 0 gives a plain text
 * label. Any other mode gives a padded row with an icon badge, the label, and a trailing icon when
 * selected. Selection turns the label to the primary color and bold in both layouts.
 */
package app.driver3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.DriverWorld
import com.seltetix.driver.R

@Composable
private fun VehicleTypeContent(
    mode: Int,
    driverWorld: DriverWorld,
    selected: Boolean
) {
    // Only exactly 0 takes the compact path; every other value, negatives included, takes the row
    // layout.
    if (mode == 0) {
        // The compact path resolves its label through getWorldLabelRes, not through the when
        // mapping used by the row layout below.
        val res = getWorldLabelRes(driverWorld)
        Text(
            stringResource(res),
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
    } else {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clipped to a circle before the background is applied, so the tint fills a 40dp disc
            // with the 24dp icon centered.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = android.support.v4.media.session.b_2.l(),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            // Used as an expression with no else, so it must list every DriverWorld value. Adding
            // a value stops compilation here until it is mapped.
            val res = when (driverWorld) {
                DriverWorld.taxi -> R.string.world_taxi
                DriverWorld.shipping -> R.string.world_shipping
                DriverWorld.crane -> R.string.world_crane
                // kia, lifting and delivery share one label, so these three show the same text.
                DriverWorld.kia, DriverWorld.lifting, DriverWorld.delivery -> R.string.world_delivery
                DriverWorld.airport -> R.string.world_airport
                DriverWorld.tuktuk -> R.string.world_tuktuk
            }
            // weight(1f) fills the space between the badge and the trailing icon, which keeps that
            // icon at the row's end.
            Text(
                stringResource(res),
                modifier = Modifier.weight(1f),
                color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                style = MaterialTheme.typography.titleMedium
            )
            // Unselected rows omit the trailing icon, and the weighted label still fills the
            // remaining width.
            if (selected) {
                Icon(
                    imageVector = d8.b_2.p(),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}
