package app.driver3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.driver2.ComplaintRepository
import app.driver2.RideRepository
import app.theme.ThemeColors
import com.seltetix.core.models.Complaint
import com.seltetix.core.models.Ride
import com.seltetix.driver.R
import kotlinx.coroutines.launch

/** Shared content of the ride complaint sheet. */
object RideSheetLambdas {
    /** The comment field's label. */
    @JvmField
    val commentLabel: @Composable () -> Unit = { Text(stringResource(R.string.complaint_comment_label)) }
}

/**
 * The complaint sheet's send button: files the chosen reason and the comment about [ride] in
 * `complaints` on the screen's scope (the one [actions] runs on). Nothing is sent without a
 * reason. On success the sheet closes and its fields are cleared; on failure it stays open so the
 * driver can send again. [rideCode] is the ride's short code the sheet shows; it is not stored.
 */
class SubmitRideRating(
    private val userId: String,
    private val rideId: String,
    private val ride: Ride,
    private val rideCode: String,
    private val actions: RideActions,
    private val reason: MutableState<String>,
    private val sheetVisible: MutableState<Boolean>,
    private val comment: MutableState<String>,
    private val busy: MutableState<Boolean>,
    private val complaints: ComplaintRepository,
    private val ratingSent: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (busy.value || reason.value.isBlank()) return
        busy.value = true
        val complaint = Complaint(
            rideId = rideId,
            driverId = userId,
            driverName = ride.driver?.name,
            passengerId = ride.userId,
            passengerName = ride.passenger?.let { "${it.firstName} ${it.lastName}".trim() },
            reason = listOf(reason.value, comment.value.trim()).filter { it.isNotBlank() }.joinToString("\n"),
            phone = ride.passenger?.phoneNumber.orEmpty(),
        )
        actions.`$scope`.launch {
            try {
                complaints.submitComplaint(complaint)
                ratingSent.value = true
                sheetVisible.value = false
                reason.value = ""
                comment.value = ""
            } catch (e: Exception) {
                ratingSent.value = false
            } finally {
                busy.value = false
            }
        }
    }
}

/**
 * The rides the driver can complain about, one card each: when, from where to where, the fare, and
 * the complaint button. The button picks the ride into [pendingState], clears the sheet's fields
 * and opens it; it is off while a complaint is being sent.
 */
class RideListContent(
    private val rides: List<Ride>,
    private val reason: MutableState<String>,
    private val menuExpanded: MutableState<Boolean>,
    private val palette: ThemeColors,
    private val accent: Color,
    private val comment: MutableState<String>,
    private val reasons: List<String>,
    private val haptics: HapticFeedback,
    private val context: Context,
    private val busy: MutableState<Boolean>,
    private val sheetVisible: MutableState<Boolean>,
    private val userId: String,
    private val actions: RideActions,
    private val repository: RideRepository,
    private val ratingSent: MutableState<Boolean>,
    private val pendingState: MutableState<*>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        scope.items(rides, key = { it.id }) { ride ->
            Column(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(palette.cardBackground).padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(
                        android.text.format.DateFormat.getMediumDateFormat(context).format(ride.createdAt),
                        color = palette.textSecondary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    Text(formatFare(ride.finalFare ?: ride.offeredFare ?: ride.estimatedFare), color = accent, fontWeight = FontWeight.Bold)
                }
                Text(ride.pickupLocation.address, color = palette.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(ride.dropLocation.address, color = palette.textSecondary, maxLines = 1, overflow = TextOverflow.Ellipsis)
                TextButton(
                    onClick = {
                        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        (pendingState as MutableState<Any?>).value = ride
                        reason.value = ""
                        comment.value = ""
                        menuExpanded.value = false
                        ratingSent.value = false
                        sheetVisible.value = true
                    },
                    enabled = !busy.value,
                ) {
                    Text(stringResource(R.string.wallet_view_complaint_label), color = accent)
                }
            }
        }
    }
}
