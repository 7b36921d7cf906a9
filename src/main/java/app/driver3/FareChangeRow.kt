/*
 * Draws a compact fare-change indicator: a full-width strip 18 dp high holding the bars content
 * built from the four color and ratio arguments, with a row of three small labels under it, 4 dp
 * apart. The outer labels take the colors of startAmount and endAmount, and the middle "0" uses
 * the theme's muted color.
 */
package app.driver3

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import kotlin.math.abs
import com.seltetix.driver.R

/**
 * Compact fare-change row: thin colored bars + delta / 0 / +delta.
 */
@Composable
fun FareChangeRow(
    startAmount: Color,
    endAmount: Color,
    ratio: Float,
    timestamp: Color,
    delta: Double,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The bars content runs inside this fixed-size box, so it is laid out against the full
        // width and an 18 dp height.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .height(18.dp),
        ) {
            with(FareBarsContent(startAmount, endAmount, ratio, timestamp)) { invoke() }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The left label passes the formatted delta into the string resource as its format
            // argument.
            Text(
                stringResource(R.string.driver_fare_change_delta_suffix, formatWholeNumber(delta)),
                color = startAmount,
                fontSize = 9.sp,
                fontWeight = FontWeight.Bold,
            )
            // Equal weights on the two spacers push the outer labels to the row's edges and keep
            // "0" halfway between them.
            Spacer(Modifier.weight(1f))
            Text(
                "0",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 9.sp,
            )
            Spacer(Modifier.weight(1f))
            // The right label always shows "+" and the magnitude, so a delta of -250 or 250 gives
            // the same right label.
            Text(
                "+${formatWholeNumber(abs(delta))}",
                color = endAmount,
                fontSize = 9.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
