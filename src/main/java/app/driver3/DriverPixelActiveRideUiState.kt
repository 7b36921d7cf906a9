/*
 * Holds the mutable Compose state for a driver's active-ride screen: visibility flags for dialogs
 * and sheets, verification input and error text, toll and parking amounts, cancellation penalty
 * details, and the last seen status strings.
 */
package app.driver3

import androidx.compose.runtime.MutableState

/**
 * Each property is a MutableState holder, so writing its value notifies Compose readers of that
 * state, and copy() shares the same holders rather than duplicating their values.
 */
data class DriverPixelActiveRideUiState(
    val showVerification: MutableState<Boolean>,
    val verificationInput: MutableState<String>,
    val verificationError: MutableState<String>,
    val showCancelConfirm: MutableState<Boolean>,
    val showNoShowPenaltyConfirm: MutableState<Boolean>,
    val showSafetyToolkit: MutableState<Boolean>,
    val showRideDetailsSheet: MutableState<Boolean>,
    val showNavigationSheet: MutableState<Boolean>,
    val showExtrasSheet: MutableState<Boolean>,
    val showComplaintSheet: MutableState<Boolean>,
    val showArrivalError: MutableState<Boolean>,
    val showPaymentAlert: MutableState<Boolean>,
    val showPaymentMethodChangedAlert: MutableState<Boolean>,
    val tollAmount: MutableState<Double>,
    val parkingAmount: MutableState<Double>,
    val cancellationPenaltyAmount: MutableState<Double>,
    val cancellationPenaltyResolved: MutableState<Boolean>,
    val freeCancellationsRemaining: MutableState<Int>,
    val lastStatus: MutableState<String>,
    val lastPaymentMethodChangedAt: MutableState<String>,
)
