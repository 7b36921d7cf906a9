package app.driver3

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.driver2.DriverRepository
import kotlinx.coroutines.CoroutineScope

/** The resend click of the code step (ComplaintActions mode 2), its values given by name. */
internal fun ComplaintActions(
    activity: Activity, context: Context, controller: WalletController, sessionId: String, scope: CoroutineScope,
    pendingCount: MutableState<Int>, isEnabledState: MutableState<Boolean>, textState: MutableState<String>,
    dismissState: MutableState<Boolean>, expandedState: MutableState<Boolean>, visibleState: MutableState<Boolean>,
    onClick: () -> Unit,
): () -> Unit = ComplaintActions(activity, context, controller, sessionId, pendingCount, isEnabledState,
    textState, dismissState, scope, expandedState, visibleState, onClick).let { action -> { action.invoke() } }

/** The from-city save click (ComplaintActions mode 3), its values given by name. */
internal fun ComplaintActions(
    secondaryText: String?, primaryText: String, scope: CoroutineScope, vehicleState: MutableState<*>,
    driverState: MutableState<*>, isSaving: MutableState<Boolean>, vehicleApi: DriverRepository, context: Context,
    navigator: HapticFeedback, onSubmitted: () -> Unit, formState: MutableState<*>, loadingState: MutableState<*>,
): ComplaintActions = ComplaintActions(secondaryText, primaryText, scope, vehicleState, driverState, isSaving,
    vehicleApi, context, navigator, onSubmitted as Function0<*>, formState, loadingState)
