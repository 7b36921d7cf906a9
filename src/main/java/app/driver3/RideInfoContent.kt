/*
 * Draws one of four small widgets chosen by mode. For modes 0, 1 and 2, value is a drawable
 * resource id passed directly to painterResource. For any other mode, value is a count shown as
 * text. Mode 0 draws a padded icon at NavIconSize. Mode 1 draws a full-width row with a thumbnail
 * and fixed title and subtitle strings. Mode 2 draws a centered 42 dp image. Callers must
 * therefore pass a valid drawable id whenever mode is 0 to 2.
 */
package app.driver3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seltetix.driver.R

internal class RideInfoContent(
    private val value: Int,
    private val mode: Int,
) {
    @Composable
    fun Content() {
        // Any mode outside 0–2, including negative values, falls through to the count badge.
        when (mode) {
            0 -> {
                // Padding is applied before size, so the icon occupies NavIconSize plus 22 dp in
                // each dimension. A null contentDescription makes accessibility services skip it.
                Image(
                    painter = painterResource(value),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(11.dp)
                        .size(NavIconSize),
                    contentScale = ContentScale.Fit,
                )
            }
            1 -> {
                // The row fills the width inside 16 dp padding, places 10 dp between the thumbnail
                // and the text, and centers both vertically.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Clipping after sizing rounds the corners of the 34 dp thumbnail by 8 dp.
                    Image(
                        painter = painterResource(value),
                        contentDescription = null,
                        modifier = Modifier
                            .size(34.dp)
                            .clip(RoundedCornerShape(8.dp)),
                    )
                    // The title and subtitle come from fixed string resources, not from value. The
                    // subtitle is smaller and uses the variant color.
                    Column {
                        Text(
                            text = stringResource(R.string.ride_info_title),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            text = stringResource(R.string.ride_info_subtitle),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 9.5.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }
            2 -> {
                // The box has no size of its own, so it wraps the 42 dp image and centers it.
                Box(contentAlignment = Alignment.Center) {
                    Image(
                        painter = painterResource(value),
                        contentDescription = null,
                        modifier = Modifier.size(42.dp),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
            else -> {
                // Badge with the count capped at 99
                val text = if (value > 99) "99+" else value.toString()
                // For example, 150 shows "99+", while 99 shows "99". Negative counts are shown
                // unchanged, so -3 appears as "-3".
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}
