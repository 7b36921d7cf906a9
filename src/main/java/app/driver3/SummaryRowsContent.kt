/*
 * Shows a padded column of four labelled summary values (time, count, average and total),
 * separated by faint dividers.
 */
package app.driver3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.seltetix.driver.R

@Composable
fun SummaryRowsContent(elapsed: Double, count: Int, avg: Double, total: Double) {
    Column(modifier = Modifier.padding(horizontal = 14.dp)) {
        // Both elapsed and total go through formatEarnings, while count is shown as a plain
        // integer.
        LabeledValue(stringResource(R.string.summary_time), formatEarnings(elapsed))
        androidx.compose.material3.Divider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.25f))
        LabeledValue(stringResource(R.string.summary_count), "$count")
        androidx.compose.material3.Divider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.25f))
        // The average uses Locale.US with one decimal place, so 3.456 shows as "3.5" with a dot
        // separator whatever the device locale.
        LabeledValue(stringResource(R.string.summary_avg), String.format(java.util.Locale.US, "%.1f", avg))
        androidx.compose.material3.Divider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.25f))
        // Only the total row is marked with isHighlight.
        LabeledValue(stringResource(R.string.summary_total), formatEarnings(total), isHighlight = true)
    }
}
