/*
 * Draws the driver panel's top row: a back button, the world selector, and a trip-progress column
 * pushed to the far end. Each size here is a constant multiplied by dimens.scale. isExpanded picks
 * the expanded or compact progress view and also sets the column's size.
 */
package app.driver3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.driver.ui.DriverIconButton
import com.seltetix.core.models.DriverWorld

internal class DriverPanelContent(
    private val dimens: DriverFlowScale,
    private val onBackClick: () -> Unit,
    private val showHeader: Boolean,
    private val title: String,
    private val driverWorld: DriverWorld,
    private val items: List<Any?>,
    private val onItemSelected: (Any?) -> Unit,
    private val isExpanded: Boolean,
    private val progress: Double,
    private val goal: Double,
    private val onRetry: () -> Unit,
    private val onConfirm: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // At scale 1.5, the row values 14 and 8 become 21 and 12, and spacing becomes 9.
        val scale = dimens.scale
        Row(
            modifier = b_2.l(c_2.c(Modifier, 1f), 14f * scale, 8f * scale),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DriverIconButton(
                onClick = onBackClick,
                colors = j0.W1_2.r(G0.r_2.f, (j0.P_2.a.current as j0.M_2).onSurface.value.toLong()),
                content = DriverPanelSingletons.backButtonIcon,
            )
            // The same spacing sets the gap after the back button and the vertical gaps in the
            // column.
            val spacing = 6f * scale
            Spacer(modifier = c_2.o(Modifier, spacing))
            DriverWorldSelector(showHeader, title, driverWorld, items, onItemSelected)
            // This weighted spacer takes up the free width, so the progress column sits at the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = c_2.p(Modifier, (if (isExpanded) 240f else 188f) * scale),
                verticalArrangement = Arrangement.spacedBy(spacing.dp),
            ) {
                if (isExpanded) {
                    ExpandedTripProgress(progress, goal, onRetry, onConfirm, c_2.c(Modifier, 1f))
                } else {
                    CompactTripProgress(progress, c_2.c(Modifier, 1f), onConfirm)
                    // Only the compact view adds a retry button, and only while progress is
                    // negative; the expanded view gets onRetry directly.
                    if (progress < 0.0) {
                        TripRetryButton(onRetry, c_2.c(Modifier, 1f))
                    }
                }
            }
        }
    }
}
