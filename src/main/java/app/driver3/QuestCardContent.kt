/*
 * Draws the body of a quest card from values fixed at construction: a header row with a tinted
 * circular icon, a one-line title and subtitle and a bonus badge, then a progress bar, then a
 * footer with a label. The isSelected flag drives every color choice, swapping the tertiary accent
 * for primary, and also picks the icon and adds the completed text to the footer. Content has a
 * ColumnScope receiver, so it can only be called from inside a Column or another ColumnScope.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.seltetix.core.models.Quest
import com.seltetix.driver.R

/**
 * Holds plain values rather than state, so the card shows changed progress or a new quest only
 * when a new instance is built.
 */
class QuestCardContent(
    private val isSelected: Boolean,
    private val progress: Float,
    private val title: String,
    private val subtitle: String,
    private val quest: Quest,
    private val label: String
) {

    @Composable
    fun ColumnScope.Content() {
        // The 12dp spacing separates the header row, the progress bar and the footer, and the 16dp
        // padding insets all three from the card edge.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 42dp circle filled with the accent color at 14% alpha, so the full-strength
                // icon tint stands out against a pale version of the same hue.
                Box(
                    modifier = Modifier
                        .size(42.dp)
                        .background(
                            if (isSelected) MaterialTheme.colorScheme.primary.copy(alpha = 0.14f) else MaterialTheme.colorScheme.tertiary.copy(alpha = 0.14f),
                            CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = if (isSelected) d8.b_2.p() else I6.S_2.v(),
                        contentDescription = null,
                        tint = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.tertiary
                    )
                }
                // Weight 1f gives the text column all the width left after the icon and badge,
                // which keeps the badge at the row's end; with maxLines 1 and ellipsis, long text
                // is cut instead of pushing the badge off.
                Column(
                    modifier = Modifier.weight(1f).padding(start = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    Text(
                        text = title,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Bonus badge
                Box(
                    modifier = Modifier
                        .background(
                            if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primary.copy(alpha = 0.12f),
                            RoundedCornerShape(999.dp)
                        )
                        .padding(horizontal = 10.dp, vertical = 6.dp)
                ) {
                    // toInt drops any fractional part before the fare_amount_iqd resource formats
                    // the bonus, so 2500.9 shows as 2500. When selected, the badge is solid
                    // primary with onPrimary text; otherwise it is a 12% primary tint with primary
                    // text.
                    Text(
                        text = stringResource(R.string.fare_amount_iqd, quest.bonusAmount.toInt()),
                        color = if (isSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
            // progress is read through a lambda as a fraction of the track, so 0.4f fills 40%; the
            // fill color follows the same primary or tertiary switch as the icon.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.fillMaxWidth().height(8.dp),
                color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.tertiary,
                trackColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.18f)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = label,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
                // The weighted spacer takes the free width, so the completed text, when shown,
                // sits at the right edge while the label stays left.
                Spacer(Modifier.weight(1f))
                if (isSelected) {
                    Text(
                        text = stringResource(R.string.quest_completed),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}
