/*
 * Draws the driver offers screen over a brush background, with a horizontally scrolling row of
 * five filter chips above a body area. The body shows exactly one of four states. The chips read
 * and write the shared selectedFilter state through FilterChipAction objects. The body state is
 * picked from the loading, errorMessage and rides arguments in a fixed priority order, and the
 * list itself is built from offers.
 */
package app.driver3

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.compose.ui.hapticfeedback.HapticFeedback as KeyboardController
import app.ui.common.AppUiUtils
import app.ui.common.AppUiUtils.SelectableOptionChip
import androidx.compose.ui.res.stringResource
import app.ui.components.AppCard as InfoCard
import app.ui.components.baseListItem
import app.ui.content.CardStyle
import app.ui.content.ComposableContent
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideOffer
import com.seltetix.driver.R

/**
 * Screen body: filter chips, followed by a loading, error, empty or offer list state.
 */
@Composable
fun DriverOffersContent(
    padding: PaddingValues,
    backgroundBrush: Brush,
    loading: Boolean,
    errorMessage: String?,
    rides: List<Ride>,
    offers: List<Ride>,
    navigator: KeyboardController,
    selectedFilter: MutableState<String>,
) {
    // The brush fills the whole screen behind the padded column, so the caller's padding insets
    // the content but not the background.
    Box(modifier = Modifier.fillMaxSize().background(backgroundBrush)) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // Filter chips
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // A chip shows as selected when selectedFilter.value equals its literal key. Each
                // chip gets its own FilterChipAction built from navigator, selectedFilter and a
                // distinct number from 1 to 5. A value that matches none of the five keys leaves
                // every chip unselected.
                SelectableOptionChip(
                    stringResource(R.string.history_filter_all),
                    selectedFilter.value == "all",
                    FilterChipAction(navigator, selectedFilter, 1),
                )
                SelectableOptionChip(
                    stringResource(R.string.history_filter_completed),
                    selectedFilter.value == "completed",
                    FilterChipAction(navigator, selectedFilter, 2),
                )
                SelectableOptionChip(
                    stringResource(R.string.history_filter_cancelled),
                    selectedFilter.value == "cancelled",
                    FilterChipAction(navigator, selectedFilter, 3),
                )
                SelectableOptionChip(
                    stringResource(R.string.history_filter_week),
                    selectedFilter.value == "week",
                    FilterChipAction(navigator, selectedFilter, 4),
                )
                SelectableOptionChip(
                    stringResource(R.string.history_filter_month),
                    selectedFilter.value == "month",
                    FilterChipAction(navigator, selectedFilter, 5),
                )
            }

            // Priority runs loading, then error, then empty, then list. With loading true and a
            // non-null errorMessage, only the loading item appears, and the error card shows only
            // once loading turns false.
            if (loading) {
                baseListItem(
                    title = stringResource(R.string.loading_title),
                    modifier = Modifier.fillMaxSize(),
                    subtitle = stringResource(R.string.loading_subtitle),
                )
            } else if (errorMessage != null) {
                // The error card uses the error colours at reduced alpha (0.55 for the fill, 0.22
                // for the border) and shows the message centred on the screen.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    InfoCard(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        style = CardStyle.Standard,
                        containerColor = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.55f),
                        borderColor = MaterialTheme.colorScheme.error.copy(alpha = 0.22f),
                        content = { ComposableContent(errorMessage) },
                    )
                }
            } else if (rides.isEmpty()) {
                // Reached only when not loading, with no error and an empty rides list; the card
                // shows the shared empty-state content in the elevated style.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    InfoCard(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        style = CardStyle.Elevated,
                        content = AppUiUtils.emptyStateContent,
                    )
                }
            } else {
                // Items come from OfferListContent built with mode 1 and the offers list, spaced
                // 16 dp apart inside 16/8 dp content padding.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    content = OfferListContent(1, offers),
                )
            }
        }
    }
}
