/*
 * Composable body that builds three callbacks and passes them, with the navigator, to
 * DriverUiHelpers2.ShowRideDialog. Each callback is cached in the composer's remembered slots
 * inside its own replace group: a NavigationActionHandler rebuilt when the NavHostController
 * instance changes, a ToggleAction2 over onCancel built once per slot, and a RideStartValidator
 * rebuilt when any of seven ride inputs changes. The constructor only stores references; nothing
 * happens until invoke runs with a Composer and a changed mask.
 */
package app.driver3;

import app.driver.ui.DriverUiHelpers2;
import app.driver2.DriverRegistrationRepository;
import app.driver2.DriverRepository;
import androidx.activity.result.ActivityResultLauncher;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RideActionsContent2 implements Function2 {
    public final DriverMainShellState navigator;
    public final androidx.navigation.NavHostController viewModel;
    public final String rideId;
    public final androidx.compose.runtime.MutableState sheetState;
    public final ActivityResultLauncher rideHandle;
    public final kotlinx.coroutines.CoroutineScope rideInfo;
    public final DriverRepository driverInfo;
    public final List stopsList;
    public final DriverRegistrationRepository pricing;
    public final androidx.compose.runtime.MutableState onCancel;
    public final androidx.compose.runtime.MutableState onDismiss;
    public final androidx.compose.runtime.MutableState onConfirm;
    public final androidx.compose.runtime.MutableState onShare;
    public final androidx.compose.runtime.MutableState onCall;
    public final androidx.compose.runtime.MutableState onMessage;
    public final androidx.compose.runtime.MutableState onNavigate;
    public final androidx.compose.runtime.MutableState onError;
    public final androidx.compose.runtime.MutableState onRefresh;
    public final androidx.compose.runtime.MutableState onPay;
    public final androidx.compose.runtime.MutableState onRate;
    public final androidx.compose.runtime.MutableState onSuccess;

    /**
     * Stores every argument as given. Parameter order differs from the field list, and many
     * parameters share the MutableState type, so a swapped pair compiles but wires the wrong
     * holder.
     */
    public RideActionsContent2(DriverMainShellState navigator, androidx.navigation.NavHostController viewModel, String rideId, androidx.compose.runtime.MutableState sheetState,
            ActivityResultLauncher rideHandle, kotlinx.coroutines.CoroutineScope rideInfo, DriverRepository driverInfo, List stopsList,
            DriverRegistrationRepository pricing, androidx.compose.runtime.MutableState onCancel, androidx.compose.runtime.MutableState onDismiss, androidx.compose.runtime.MutableState onConfirm,
            androidx.compose.runtime.MutableState onShare, androidx.compose.runtime.MutableState onCall, androidx.compose.runtime.MutableState onMessage, androidx.compose.runtime.MutableState onNavigate, androidx.compose.runtime.MutableState onError,
            androidx.compose.runtime.MutableState onRefresh, androidx.compose.runtime.MutableState onPay, androidx.compose.runtime.MutableState onRate, androidx.compose.runtime.MutableState onSuccess) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.rideId = rideId;
        this.sheetState = sheetState;
        this.rideHandle = rideHandle;
        this.rideInfo = rideInfo;
        this.driverInfo = driverInfo;
        this.stopsList = stopsList;
        this.pricing = pricing;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onShare = onShare;
        this.onCall = onCall;
        this.onMessage = onMessage;
        this.onNavigate = onNavigate;
        this.onError = onError;
        this.onRefresh = onRefresh;
        this.onPay = onPay;
        this.onRate = onRate;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // When the low two bits of the changed mask are 2 and the composer reports it may skip,
        // the body is left out; for example a mask of 2 with skipping true only calls
        // skipToGroupEnd, while a mask of 0 always rebuilds.
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The integer passed to startReplaceGroup identifies the group; changing it makes the
            // composer treat the group as new and drop the callbacks remembered inside it.
            composer.startReplaceGroup(58007768);
            androidx.navigation.NavHostController navController = viewModel;
            // The navigation handler is replaced when composer.changedInstance(viewModel) returns true or when
            // the stored slot still holds the Composer.Empty marker. The new handler is stored with updateRememberedValue.
            boolean navChanged = composer.changedInstance(navController);
            Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
            Object navigationValue = composer.rememberedValue();
            if (navChanged || navigationValue == emptyMarker) {
                navigationValue = new NavigationActionHandler(navController, 2);
                composer.updateRememberedValue(navigationValue);
            }
            Function1 navigationHandler = (Function1) navigationValue;
            // Only the returned value is compared with the empty marker; no input is checked here,
            // so the ToggleAction2 built from onCancel is kept for as long as the slot holds it,
            // even if a different onCancel holder is passed later.
            Object toggleValue = androidx.car.app.i_2.f(composer, false, 58034747);
            if (toggleValue == emptyMarker) {
                toggleValue = new ToggleAction2(21, onCancel);
                composer.updateRememberedValue(toggleValue);
            }
            Function0 cancelToggle = (Function0) toggleValue;
            // The startReplaceGroup(...) and endReplaceGroup() calls come in pairs around each cached callback. Keep each
            // pair whole when adding or moving a block.
            composer.endReplaceGroup();
            composer.startReplaceGroup(58040525);
            // The non-short-circuit | makes every changed and changedInstance call run on each
            // pass; with || a true early result would skip the later calls and leave the slots
            // they read out of step.
            boolean inputsChanged = composer.changed(rideId) | composer.changed(sheetState) | composer.changedInstance(rideHandle)
                    | composer.changedInstance(rideInfo) | composer.changedInstance(driverInfo) | composer.changedInstance(stopsList) | composer.changedInstance(pricing);
            Object startValue = composer.rememberedValue();
            // Only the seven values above are checked; the MutableState holders other than
            // sheetState are captured when the validator is built, so passing a new holder for one
            // of them alone keeps the old validator.
            if (inputsChanged || startValue == emptyMarker) {
                startValue = new RideStartValidator(rideId, rideHandle, rideInfo, onDismiss, onConfirm, onShare,
                        onCall, sheetState, onMessage, onNavigate, onError, driverInfo, stopsList, pricing, onRefresh,
                        onPay, onRate, onSuccess);
                composer.updateRememberedValue(startValue);
            }
            Function0 startAction = (Function0) startValue;
            composer.endReplaceGroup();
            // Passes the three cached callbacks in the order navigation handler, cancel toggle,
            // start action, together with fixed false and 384 arguments.
            DriverUiHelpers2.ShowRideDialog(navigator, navigationHandler, cancelToggle, startAction, false, composer,
                    384);
        }
        return Unit.INSTANCE;
    }
}
