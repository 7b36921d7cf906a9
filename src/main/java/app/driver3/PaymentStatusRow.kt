/*
 * Draws one padded row with a title on the left and, under it, a small icon and label that
 * describe the document status, both tinted with the status's own color. On the right is an
 * indicator chosen from the two flags. A spinner in the given color shows while selected.
 * Otherwise an error shows a tinted pill label, and with neither flag a faded "not selected" text
 * appears. The status label text and tint come from the LabeledValue itself, while the icon is
 * picked here.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.driver.ui.DriverUiHelpers
import resources.StringResources
import app.ui.common.TaskAwaiter
import com.seltetix.driver.R

@Composable
internal fun PaymentStatusRow(
    isSelected: Boolean,
    color: Color,
    isError: Boolean,
    text: String,
    status: LabeledValue
) {
    Row(
        modifier = Modifier.padding(16.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the text column take all space the trailing indicator leaves, so the
        // indicator always sits at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = n1.z_2.w,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Used as an expression with no else branch, this when compiles only while it
                // covers every LabeledValue case, so any new case needs an icon here.
                val icon = when (status) {
                    LabeledValue.Current -> StringResources.currentIcon()
                    LabeledValue.Missing -> TaskAwaiter.missingIcon()
                    LabeledValue.Error -> DriverUiHelpers.getWarningIcon()
                    LabeledValue.Pending -> Icons.Filled.CloudUpload
                }
                // The icon is decorative; the label text beside it carries the meaning, hence no
                // content description.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = status.color
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(status.labelRes),
                    color = status.color,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // Checked first, so a row with both isSelected and isError true shows the spinner, not the
        // error pill.
        if (isSelected) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = color,
                strokeWidth = 2.dp
            )
        } else if (isError) {
            // The pill's background is the same color at 15% alpha, so the label drawn in the full
            // color stands out against it.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(color.copy(alpha = 0.15f))
                    .padding(horizontal = 12.dp, vertical = 6.dp)
            ) {
                // Missing documents get their own label; every other status shares one
                val label = if (status == LabeledValue.Missing) {
                    stringResource(R.string.document_status_missing)
                } else {
                    stringResource(R.string.document_status_submitted)
                }
                Text(
                    text = label,
                    color = color,
                    fontWeight = n1.z_2.w,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        } else {
            // Half-alpha onSurface marks the neutral state as less prominent than the title.
            Text(
                text = stringResource(R.string.document_status_not_selected),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                fontWeight = n1.z_2.f,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
