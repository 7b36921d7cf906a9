/*
 * Builds the body of a location sheet: a bold title, the location's address at 70% opacity of the
 * given color, then one clickable list row per option, with a fixed 12 dp spacer closing the
 * column. Each row draws its label and icon through helper composables and, when tapped, passes
 * the context, the option, this location and onClick to openLocationOption.
 */
package app.driver3

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.Location
import com.seltetix.driver.R

/** Bottom-sheet content showing a location's address and the options for it. */
@Composable
fun LocationSheet(
    location: Location,
    addressColor: Color,
    options: List<LocationOption>,
    context: Context,
    onClick: () -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp)) {
        Text(
            text = stringResource(R.string.location_sheet_title),
            modifier = Modifier.padding(bottom = 4.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        // Only the alpha of addressColor is overridden, so its hue stays as the caller passed it.
        Text(
            text = location.address,
            modifier = Modifier.padding(bottom = 8.dp),
            color = addressColor.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodySmall
        )
        // Rows follow the order of options; an empty list leaves only the title, the address and
        // the spacer.
        for (option in options) {
            ListItem(
                headlineContent = { LocationOptionTitle(option) },
                modifier = Modifier.clickable { openLocationOption(context, option, location, onClick) },
                leadingContent = { LocationOptionIcon(option) }
            )
        }
        Spacer(Modifier.height(12.dp))
    }
}
