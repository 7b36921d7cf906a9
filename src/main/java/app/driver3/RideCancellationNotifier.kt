/*
 * Suspend block that reacts to the currently selected ride. It resets the cancellation error and
 * the toast flag, and clears pending offers while the ride is still active. When someone other
 * than the driver cancelled the ride, it vibrates and shows a one-time toast that explains why.
 * lastNotifiedRideId is the shared guard that stops the alert from repeating for the same ride id.
 * The stored reason code becomes a reason object, then localized text, then a message chosen by
 * who cancelled.
 */
package app.driver3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.driver.service.DriverPushHelper
import com.seltetix.core.models.CancellationSource
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.seltetix.driver.DriverMessagingService
import kotlinx.coroutines.CoroutineScope
import com.seltetix.driver.R

class RideCancellationNotifier(
    private val ride: Ride?,
    private val ctx: Context,
    private val cancellationResult: MutableState<CancellationErrorData?>,
    private val isToastShown: MutableState<Boolean>,
    private val pendingAlerts: MutableState<List<DriverRideAlert>>,
    private val lastNotifiedRideId: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ctx = ctx
        val selectedRide = ride
        if (selectedRide != null) {
            cancellationResult.value = null
            isToastShown.value = false
            // While the ride is neither cancelled nor completed, the queued ride alerts and the
            // offers held by the messaging service are discarded.
            if (selectedRide.status != RideStatus.cancelled && selectedRide.status != RideStatus.completed) {
                pendingAlerts.value = emptyList()
                DriverMessagingService.clearPendingOffers(ctx)
            }
        }
        // Only cancelled rides go on to an alert; a null, completed or active ride stops here.
        if (selectedRide == null || selectedRide.status != RideStatus.cancelled) {
            return
        }
        // Cancellations made by the driver are not announced back to the driver.
        if (selectedRide.cancelledBy == CancellationSource.driver) {
            return
        }
        // A second call with the same cancelled ride id returns here, because the id is recorded
        // before the vibration and the toast.
        if (lastNotifiedRideId.value == selectedRide.id) {
            return
        }
        lastNotifiedRideId.value = selectedRide.id
        DriverPushHelper.vibrate(ctx, longArrayOf(0, 60, 80, 60), "error")
        val notice = if (selectedRide.cancelledBy == CancellationSource.driver) {
            null
        } else {
            // Any cancellation source other than the passenger falls into the generic kind.
            val kind = if (selectedRide.cancelledBy == CancellationSource.passenger) {
                RideCancellationKind.PassengerCancelled
            } else {
                RideCancellationKind.GenericCancelled
            }
            // A null reason becomes an empty string, so it maps to NoReason just like blank text.
            val reasonCode = selectedRide.cancellationReason?.trim() ?: ""
            val reason: CancellationReason = if (reasonCode.isEmpty()) {
                NoReason
            } else if (!reasonCode.startsWith("other:")) {
                // Known codes map to fixed reasons, and an unknown code such as "late_night" is
                // shown word for word through CustomReason.
                when (reasonCode) {
                    "booked_alternative" -> BookedAlternativeReason
                    "changed_plans" -> ChangedPlansReason
                    "waiting_too_long" -> WaitingTooLongReason
                    "driver_too_far" -> DriverTooFarReason
                    "other" -> OtherReason
                    "emergency" -> EmergencyReason
                    "payment_issue" -> PaymentIssueReason
                    else -> CustomReason(reasonCode)
                }
            } else {
                // Free-text reasons are stored with an "other:" prefix
                val customText = reasonCode.removePrefix("other:").trim()
                // For example, "other: road closed" yields CustomReason("road closed"), while a
                // bare "other:" falls back to OtherReason.
                if (customText.isNotEmpty()) CustomReason(customText) else OtherReason
            }
            RideCancellationNotice(kind, reason)
        }
        val reason = notice?.reason
        // Custom reasons show their own text, and every other reason, including a missing one,
        // resolves to a localized string.
        val reasonText = when (reason) {
            WaitingTooLongReason -> ctx.getString(R.string.cancel_reason_waiting_too_long)
            DriverTooFarReason -> ctx.getString(R.string.cancel_reason_driver_too_far)
            ChangedPlansReason -> ctx.getString(R.string.cancel_reason_changed_plans)
            BookedAlternativeReason -> ctx.getString(R.string.cancel_reason_booked_alternative)
            EmergencyReason -> ctx.getString(R.string.cancel_reason_emergency)
            PaymentIssueReason -> ctx.getString(R.string.cancel_reason_payment_issue)
            OtherReason -> ctx.getString(R.string.cancel_reason_other)
            is CustomReason -> reason.text
            NoReason, null -> ctx.getString(R.string.cancel_reason_none)
        }
        // The reason text fills a format string chosen by the kind, while a null kind uses the
        // generic message with no reason.
        val body = when (notice?.kind) {
            RideCancellationKind.PassengerCancelled -> ctx.getString(R.string.ride_cancelled_by_passenger, reasonText)
            RideCancellationKind.GenericCancelled -> ctx.getString(R.string.ride_cancelled_with_reason, reasonText)
            null -> ctx.getString(R.string.ride_cancelled_generic)
        }
        Toast.makeText(ctx, body, Toast.LENGTH_LONG).show()
    }
}
