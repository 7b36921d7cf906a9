/*
 * Draws one of seven blocks of the driver screens. An integer kind chooses the block, and three
 * Any? slots carry that block's inputs. A caller builds the holder through the primary constructor
 * or one of three typed secondary constructors, then calls it as a composable with a scope value.
 * invoke casts the slots back to the types the chosen block expects. Several blocks take
 * MutableState objects owned by the caller and both read and write them, so clicks inside a block
 * change state that the caller and later recompositions see.
 */
package app.driver3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.DriverEarnings
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.Shipment
import app.directions.RouteResult
import app.driver.ui.DriverUiHelpers
import app.driver.ui.EarningsSummary
import C.appButton as AppButton
import app.ui.components.AppCard
import app.ui.content.ButtonVariant
import app.ui.content.CardStyle
import app.theme.ThemeColors as AppColors
import app.theme.LocalAppColors
import com.seltetix.driver.R

// Content blocks of the driver screens; [kind] selects which one is drawn.
@Suppress("UNCHECKED_CAST")
class DriverScreenContent2(
    private val content: Any?,
    private val data: Any?,
    private val state: Any?,
    private val kind: Int
) {

    /**
     * Stores the title in content, the colors in data and the icon in state, which are the slots
     * the kind 3 branch of invoke casts them from; moving a value to another slot breaks that
     * cast.
     */
    constructor(colors: AppColors, title: String, icon: ImageVector) : this(
        content = title,
        data = colors,
        state = icon,
        kind = 3
    )

    /**
     * Puts the expanded flag in data and the selected value in state, matching the slots the kind
     * 1 branch reads, which is not the order of these parameters.
     */
    constructor(content: List<String>, selected: MutableState<String>, expanded: MutableState<Boolean>) : this(
        content = content,
        data = expanded,
        state = selected,
        kind = 1
    )

    /**
     * Maps earnings, error and tab to content, data and state for kind 2; the padding that block
     * also needs is not stored here but arrives as the scope argument of invoke.
     */
    constructor(tab: MutableState<Int>, earnings: MutableState<DriverEarnings>, error: MutableState<String?>) : this(
        content = earnings,
        data = error,
        state = tab,
        kind = 2
    )

    /**
     * Casts to generic types are unchecked, so a MutableState holding the wrong value type passes
     * here and fails only where its value is used. A slot of the wrong class, such as a non-String
     * where a String is expected, throws ClassCastException at the cast. The scope argument is
     * read only by kind 2.
     */
    @Composable
    operator fun invoke(scope: Any) {
        // Kinds 0, 4 and 5 and the sheet have no secondary constructor and need the primary one
        // with matching slots; every kind other than 0 to 5, negatives included, falls to the
        // sheet branch.
        when (kind) {
            0 -> ButtonContent(state as MutableState<Boolean>, content as String, data as String)
            1 -> DropdownItems(content as List<String>, state as MutableState<String>, data as MutableState<Boolean>)
            2 -> PaddingContent(scope as PaddingValues, state as MutableState<Int>, content as MutableState<DriverEarnings>, data as MutableState<String?>)
            3 -> CardContent(data as AppColors, content as String, state as ImageVector)
            4 -> MapCardContent(content as LatLng?, data as Shipment, state as RouteResult?)
            5 -> ShipmentInfoContent(content as String, data as String, state as ImageVector)
            else -> SheetContent(content as List<DriverWorld>, data as DriverWorld?, state as (DriverWorld) -> Unit)
        }
    }

    /**
     * Shows a 24 dp spinner in the onPrimary color while the shared flag is true and the label
     * otherwise; reading isLoading.value here makes the block recompose when the caller flips the
     * flag.
     */
    @Composable
    private fun ButtonContent(
        isLoading: MutableState<Boolean>,
        loadingText: String,
        text: String
    ) {
        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 2.dp
            )
        } else {
            Text(
                if (isLoading.value) loadingText else text,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
            )
        }
    }

    /**
     * Emits one menu item per string in list order, and none for an empty list. A click stores the
     * item in the caller's selected state and then closes the menu by clearing the expanded state
     * the caller's menu reads.
     */
    @Composable
    private fun DropdownItems(
        content: List<String>,
        selected: MutableState<String>,
        expanded: MutableState<Boolean>
    ) {
        content.forEach { item ->
            DropdownMenuItem(
                text = { Text(item) },
                onClick = {
                    selected.value = item
                    expanded.value = false
                }
            )
        }
    }

    /**
     * Lays out the earnings page in one scrolling column: a two-button tab row, the summary, a
     * two-column grid of four stats, a card and an optional error line. The tab state is the
     * single switch: both buttons write it and every figure below reads it, so a click recomposes
     * the whole page with the other period.
     */
    @Composable
    private fun PaddingContent(
        padding: PaddingValues,
        tab: MutableState<Int>,
        earnings: MutableState<DriverEarnings>,
        error: MutableState<String?>
    ) {
        // Padding is applied before verticalScroll, so the given insets stay fixed around the
        // scrolling area instead of scrolling with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            ) {
                // Tab 0 highlights the first button and tab 1 the second. Any other value
                // highlights neither, while the figures below still take the non-weekly values.
                val isWeeklyTab = tab.value == 0
                val isTodayTab = tab.value == 1

                // The highlighted button gets the Primary variant with a filled primary container
                // and white text; the other is outlined with a half-transparent border on a
                // transparent container.
                AppButton(
                    text = stringResource(R.string.earnings_tab_today),
                    onClick = { tab.value = 0 },
                    modifier = Modifier.weight(1f),
                    variant = if (isWeeklyTab) ButtonVariant.Primary else ButtonVariant.Outline,
                    containerColor = if (isWeeklyTab) MaterialTheme.colorScheme.primary else Color.Transparent,
                    contentColor = if (isWeeklyTab) Color.White else MaterialTheme.colorScheme.onSurface,
                    borderColor = if (isWeeklyTab) Color.Transparent else MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
                    textStyle = MaterialTheme.typography.titleSmall
                )
                Spacer(Modifier.width(8.dp))
                AppButton(
                    text = stringResource(R.string.earnings_tab_week),
                    onClick = { tab.value = 1 },
                    modifier = Modifier.weight(1f),
                    variant = if (isTodayTab) ButtonVariant.Primary else ButtonVariant.Outline,
                    containerColor = if (isTodayTab) MaterialTheme.colorScheme.primary else Color.Transparent,
                    contentColor = if (isTodayTab) Color.White else MaterialTheme.colorScheme.onSurface,
                    borderColor = if (isTodayTab) Color.Transparent else MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
                    textStyle = MaterialTheme.typography.titleSmall
                )
            }
            Spacer(Modifier.height(12.dp))
            // The flag passed is true only for tab 0, the same test that picks trips and hours
            // below.
            EarningsSummary(earnings.value, tab.value == 0)

            // Tab 0 shows the weekly totals, any other tab the values of today.
            val trips = if (tab.value == 0) earnings.value.totalWeeklyTrips else earnings.value.todayTrips
            val onlineHours = if (tab.value == 0) earnings.value.totalWeeklyOnlineHours else earnings.value.todayOnlineHours
            // Read here so that the accent and success colors come from the app's own theme rather
            // than the Material color scheme.
            val appColors = LocalAppColors.current
            // Four entries in grid order. Hours and rating are formatted with one decimal in the
            // default locale, so 4.86 becomes 4.9, or 4,9 where a comma is the decimal mark. The
            // acceptance rate is a fraction scaled to percent and truncated by toInt, so 0.876
            // gives 87.6 and shows as 87%.
            val stats = listOf(
                StatItem(
                    stringResource(R.string.stat_trips),
                    trips.toString(),
                    Icons.Filled.DirectionsCar,
                    MaterialTheme.colorScheme.primary
                ),
                StatItem(
                    stringResource(R.string.stat_online_hours),
                    "%.1f".format(onlineHours),
                    Icons.Filled.Schedule,
                    appColors.accent
                ),
                StatItem(
                    stringResource(R.string.stat_rating),
                    "%.1f".format(earnings.value.rating),
                    Icons.Filled.Star,
                    appColors.accent
                ),
                StatItem(
                    stringResource(R.string.stat_acceptance_rate),
                    "${(earnings.value.acceptanceRate * 100).toInt()}%",
                    Icons.Filled.CheckCircle,
                    appColors.success
                )
            )
            Spacer(Modifier.height(16.dp))
            // The grid sits inside a vertically scrolling column, which places no height limit on
            // it, so the fixed 250 dp height is required; a lazy grid cannot be measured with
            // unbounded height. Four items in two fixed columns fill two rows.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(stats) { stat -> StatCard(stat) }
            }
            Spacer(Modifier.height(16.dp))
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                // EarningsCardContent is drawn inside a full-width standard card, with 16 dp side
                // margins from the wrapping column.
                AppCard(Modifier.fillMaxWidth(), CardStyle.Standard) {
                    EarningsCardContent()
                }
            }
            // The error line and its spacer appear only while the caller's error state holds text;
            // setting it back to null removes both on the next recomposition.
            if (error.value != null) {
                Spacer(Modifier.height(16.dp))
                // The elvis fallback is needed because error.value is a property read on a state
                // object, which Kotlin cannot smart-cast after the null check above.
                Text(
                    error.value ?: "",
                    Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.error
                )
            }
            // Leaves 32 dp below the last item when the column is scrolled to its end.
            Spacer(Modifier.height(32.dp))
        }
    }

    /**
     * Empty-state card body: the icon in a rounded, bordered tile tinted with 8 percent primary,
     * then the given title, then a fixed centered message from resources. Only the icon, the title
     * and the border color vary with the arguments.
     */
    @Composable
    private fun CardContent(
        colors: AppColors,
        title: String,
        icon: ImageVector
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .border(1.dp, colors.cardBorder, RoundedCornerShape(18.dp))
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.08f), RoundedCornerShape(18.dp))
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            }
            Text(
                title,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                stringResource(R.string.earnings_empty_message),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.72f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /**
     * Converts the pickup and drop coordinates of the shipment to map points and draws them, with
     * the driver position and the route, on a map that fills its parent.
     */
    @Composable
    private fun MapCardContent(
        driverLocation: LatLng?,
        shipment: Shipment,
        route: RouteResult?
    ) {
        val pickup = shipment.pickupLocation.coordinate.toLatLng()
        val dest = shipment.dropLocation.coordinate.toLatLng()
        // A null route gives an empty point list, so the map is still drawn with showRoute true
        // but has no points to join; a null driver location is passed on unchanged.
        val routePoints = route?.points ?: emptyList()
        RouteMap(
            modifier = Modifier.fillMaxSize(),
            driver = driverLocation,
            pickup = pickup,
            dest = dest,
            routePoints = routePoints,
            showRoute = true
        )
    }

    /**
     * Centered info block: the icon at 30 dp inside a 64 dp circle of half-transparent
     * surfaceVariant, then the title and a smaller subtitle in onSurfaceVariant.
     */
    @Composable
    private fun ShipmentInfoContent(
        title: String,
        subtitle: String,
        icon: ImageVector
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    icon,
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(
                subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    /**
     * Sheet with a fixed title and one card per world in list order. The caller holds the
     * selection and learns of a pick only through onSelect, so this block changes no state itself.
     */
    @Composable
    private fun SheetContent(
        worlds: List<DriverWorld>,
        selected: DriverWorld?,
        onSelect: (DriverWorld) -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                stringResource(R.string.earnings_sheet_title),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge
            )
            // A card is marked selected when its world equals the selected one. A null selection
            // therefore marks no card, and equal duplicates in the list are all marked. Each click
            // lambda captures its own world.
            worlds.forEach { world ->
                val isSelected = world == selected
                DriverUiHelpers.WorldCard(world, isSelected, { onSelect(world) })
            }
        }
    }
}
