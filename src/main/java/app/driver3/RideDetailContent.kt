/*
 * Builds the ride detail sheet as a centered column. The column holds a drag handle, the ride
 * header, a middle section picked by status ordinal, a full-width primary button colored by
 * ordinal, an assignment notice and an animated arrival notice. A non-zero mode renders the same
 * content once more with mode 0 under a right-to-left layout direction. Callbacks pass straight
 * through to child composables, and onPrimaryAction serves both the main button and, at ordinal 4,
 * the arrival panel. The middle section and button color match on ordinals, while the two notices
 * compare RideStatus constants, so reordering the enum affects only the former.
 */
package app.driver3

import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import app.theme.ThemeColors as AppColors
import com.seltetix.driver.R

internal class RideDetailContent(
    private val colors: AppColors,
    private val ride: Ride,
    private val rideState: RideSheetState,
    private val onAction: Function1<Boolean, Unit>,
    private val onNavigate: Function0<Unit>,
    private val onOpenMap: Function0<Unit>,
    private val onCall: Function0<Unit>,
    private val onMessage: Function0<Unit>,
    private val onCancel: Function0<Unit>,
    private val onPrimaryAction: Function0<Unit>,
    private val rating: Int?,
    private val price: Double?,
    private val actionEnabled: Boolean,
    private val actionInProgress: Boolean,
    private val onArrivedAction: Function0<Unit>,
    private val mode: Int,
) {
    @Composable
    fun Content() {
        // The copy is built with mode 0, so the recursion stops after one level.
        if (mode != 0) {
            // Any other mode shows the same sheet laid out right-to-left
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                RideDetailContent(
                    colors, ride, rideState, onAction, onNavigate, onOpenMap, onCall, onMessage, onCancel,
                    onPrimaryAction, rating, price, actionEnabled, actionInProgress, onArrivedAction, 0,
                ).Content()
            }
            // Without this return, the sheet would also be drawn a second time in the caller's
            // layout direction.
            return
        }
        // Children are spaced 8 dp apart, and the column adds 14 dp of horizontal padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp)
                .padding(top = 6.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Drag handle
            Box(
                Modifier
                    .width(38.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(50))
                    .background(colors.accent.copy(alpha = 0.22f))
            )
            // The header is drawn for every status, before the status-dependent section.
            RideHeader(ride, rideState)
            // Branches on the ride status's ordinal
            when (ride.status.ordinal) {
                // Ordinal 3 shows a route card whose remembered callback is created with 0. It is
                // rebuilt only when onAction or ride changes. A pickup banner and the contact
                // actions follow.
                3 -> {
                    RideRouteCard(
                        ride,
                        rideState.title,
                        remember(onAction, ride) { RideActionCallback(onAction, ride, 0) },
                        onNavigate,
                        onOpenMap,
                    )
                    // The banner text joins the pickup string and the formatted amount with a
                    // spaced middle dot.
                    StatusBanner(
                        PrimaryActionColor,
                        false,
                        rideState.address,
                        stringResource(R.string.share_ride_pickup) + " \u00b7 " + formatAmount(rideState.amount),
                    )
                    // No fourth argument is passed here or at ordinal 4, so ContactActions uses
                    // its default for it.
                    ContactActions(onCall, onMessage, onCancel)
                }
                // Ordinal 4 matches ordinal 3, except that the callback is created with 1 and an
                // arrival panel replaces the pickup banner.
                4 -> {
                    RideRouteCard(
                        ride,
                        rideState.title,
                        remember(onAction, ride) { RideActionCallback(onAction, ride, 1) },
                        onNavigate,
                        onOpenMap,
                    )
                    ArrivalPanel(ride, onPrimaryAction)
                    ContactActions(onCall, onMessage, onCancel)
                }
                5 -> {
                    // Ordinal 5 shows an accent-colored banner with the dropoff text, followed by
                    // a rating and price summary.
                    StatusBanner(colors.accent, true, rideState.address, stringResource(R.string.share_ride_dropoff))
                    RatingSummary(rating, price, formatAmount(rideState.amount))
                    // The last argument is false only when rideKind exactly equals "topbox". The
                    // string comparison is case-sensitive.
                    ContactActions(onCall, onMessage, onCancel, ride.rideType.rideKind != "topbox")
                }
                else -> {
                    // Every other ordinal, including 0–2 and anything above 5, gets the fare
                    // summary.
                    FareSummary(formatAmount(rideState.amount), rideState.subtitle)
                    ContactActions(onCall, onMessage, onCancel, ride.rideType.rideKind != "topbox")
                }
            }
            // Ordinals 5 and 7 share one color. Ordinals outside 3–7 fall back to the same color
            // as ordinal 4.
            val buttonColor = when (ride.status.ordinal) {
                3 -> StartActionColor
                4 -> PrimaryActionColor
                5, 7 -> ProgressActionColor
                6 -> FinishActionColor
                else -> PrimaryActionColor
            }
            // When actionEnabled is false, clicks are ignored and the button switches to the
            // theme's surfaceVariant colors.
            Button(
                onClick = onPrimaryAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                enabled = actionEnabled,
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonColor,
                    contentColor = Color.White,
                    disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                    disabledContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                ),
            ) {
                // actionInProgress only affects the label. Whether the button can be pressed
                // during progress depends solely on actionEnabled.
                ActionButtonLabel(actionInProgress, rideState)
            }
            // The notice shows while the ride is driverAssigned and disappears once rideState is
            // acknowledged.
            if (ride.status == RideStatus.driverAssigned && !rideState.isAcknowledged) {
                Text(
                    text = stringResource(R.string.ride_assigned_notice),
                    modifier = Modifier.fillMaxWidth(),
                    color = NoticeColor,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp),
                )
            }
            // Unscoped overload, not the ColumnScope one
            androidx.compose.animation.AnimatedVisibility(
                visible = ride.status == RideStatus.driverArrived,
                enter = fadeIn(animationSpec = tween(durationMillis = 180)) + expandVertically(),
                exit = fadeOut(animationSpec = tween(durationMillis = 140)) + shrinkVertically(),
            ) {
                // The notice fades and expands in over 180 ms when the status becomes
                // driverArrived. It fades and shrinks out over 140 ms, staying composed until the
                // exit animation ends.
                ArrivalNotice(rideState, onArrivedAction)
            }
        }
    }
}
