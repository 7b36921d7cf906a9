/*
 * Draws a full-width row of equal-width pill tabs, one per string, fills the tab at selectedIndex
 * with the primary color and reports taps by index. The caller owns the selection and must pass
 * the new index back in.
 */
package app.driver3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun WeightedTabRowContent(
    items: List<String>,
    selectedIndex: Int,
    onItemSelected: (Int) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // An empty list draws an empty row, and an index outside the list highlights no tab.
        items.forEachIndexed { index, item ->
            val isSelected = selectedIndex == index
            // weight(1f) splits the width left after padding and gaps evenly. For example, a 300dp
            // row leaves 292dp, and two 4dp gaps leave 94.7dp for each of three tabs. Clipping to
            // 50 percent corners comes before the background and clickable, so both the fill and
            // the ripple take the pill shape.
            Box(
                modifier = Modifier.weight(1f).clip(RoundedCornerShape(50))
                    .background(
                        color = if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent,
                        shape = RectangleShape
                    )
                    .clickable { onItemSelected(index) }
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = item,
                    color = if (isSelected) Color.White else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
