/*
 * Two Compose bar charts of earnings. EarningsChart shows a caption and the total, then one bar
 * per value scaled against the largest value, each with a label beneath. WeeklyEarningsChart
 * always shows seven columns scaled against the given total with a minimum height, a compact
 * amount above each bar, a label below it and a caption under the row. In both charts, the bar at
 * highlightIndex gets the emphasised colour; an index outside the drawn range highlights none.
 */
package app.driver3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seltetix.driver.R
import app.theme.ThemeColors

/**
 * labels must have at least as many entries as values, because labels[index] is read directly and
 * a shorter list throws IndexOutOfBoundsException.
 */
@Composable
fun EarningsChart(
    total: Double,
    values: List<Double>,
    highlightIndex: Int,
    colors: ThemeColors,
    labels: List<String>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.last5days),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(4.dp))
        // toInt truncates toward zero, so a total of 1234.9 is shown as 1234.
        Text(
            text = stringResource(R.string.total_earned_s, total.toInt()),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineMedium
        )
        Spacer(Modifier.height(16.dp))
        // Clamping to at least 1.0 avoids dividing by zero for an empty list or all-zero values.
        // Example: values 50, 200, 100 give maxVal 200 and bar heights of 25, 100 and 50 dp.
        val maxVal = (values.maxOrNull() ?: 1.0).coerceAtLeast(1.0)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            values.forEachIndexed { index, value ->
                val barPct = (value / maxVal * 100).toFloat()
                val isTop = index == highlightIndex
                // weight(1f) splits the row width equally among all bars after the 12 dp gaps.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(barPct.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(
                                if (isTop) MaterialTheme.colorScheme.primary else colors.barTrack.copy(alpha = 0.3f)
                            )
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = labels[index],
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 11.sp,
                        maxLines = 1
                    )
                }
            }
        }
    }
}


/**
 * Parameter order differs from EarningsChart. Missing values default to 0.0 and missing labels to
 * an empty string; entries past the seventh are not drawn.
 */
@Composable
fun WeeklyEarningsChart(
    colors: ThemeColors,
    values: List<Double>,
    highlightIndex: Int,
    total: Double,
    labels: List<String>
) {
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            for (index in 0..6) {
                val value = values.getOrElse(index) { 0.0 }
                val highlight = index == highlightIndex
                // Height is the value's share of the total times 96, with a floor of 8 dp.
                // Example: total 1000 and value 250 give 24 dp, while value 50 gives 4.8, which is
                // raised to 8. A zero total makes every bar 8 dp.
                val height = if (total != 0.0) maxOf(8f, (value / total * 96.0).toFloat()) else 8f
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = when {
                            // Amounts are shown in thousands. From 1000 up, the figure is rounded
                            // to a whole number, e.g. 1800 gives "2". Above zero, one decimal
                            // place is used, e.g. 320 gives "0.3". Zero or negative values show
                            // nothing. Locale.US fixes the decimal separator as a dot.
                            value >= 1000.0 -> String.format(java.util.Locale.US, "%.0f", value / 1000.0)
                            value > 0 -> String.format(java.util.Locale.US, "%.1f", value / 1000.0)
                            else -> ""
                        },
                        color = if (highlight) colors.accent else colors.mutedText,
                        fontSize = 7.5.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(
                                if (highlight) {
                                    // The highlighted bar uses a fixed green gradient, independent
                                    // of the theme.
                                    Brush.verticalGradient(
                                        listOf(
                                            Color(0xFF2BC46A),
                                            Color(0xFF178A47)
                                        )
                                    )
                                } else {
                                    // Both stops are the same colour, so other bars look flat at
                                    // 18% of the primary colour.
                                    Brush.verticalGradient(
                                        listOf(
                                            MaterialTheme.colorScheme.primary.copy(alpha = 0.18f),
                                            MaterialTheme.colorScheme.primary.copy(alpha = 0.18f)
                                        )
                                    )
                                }
                            )
                    )
                    Text(
                        text = labels.getOrElse(index) { "" },
                        color = if (highlight) colors.accent else MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 8.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                }
            }
        }
        // The caption is centred under the seven columns, independent of the data.
        Text(
            text = stringResource(R.string.earnings_chart_caption),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = colors.mutedText,
            fontSize = 8.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
