package app.driver3;

import app.driver.ui.DriverUiHelpers2;
import app.driver2.DriverRegistrationRepository;
import app.driver2.DriverRepository;
import ui.compose.RegistrationViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builds three callbacks and hands them to DriverUiHelpers2.ShowRideDialog. Each callback is kept
 * in the composer between calls and is rebuilt only on the conditions below.
 */
public final class RideActionsContent2 implements Function2 {
    public final DriverMainShellState navigator;
    public final C3.L_2 viewModel;
    public final String rideId;
    public final n0.b0_2 sheetState;
    public final RegistrationViewModel rideHandle;
    public final kotlinx.coroutines.CoroutineScope rideInfo;
    public final DriverRepository driverInfo;
    public final List stopsList;
    public final DriverRegistrationRepository pricing;
    public final n0.b0_2 onCancel;
    public final n0.b0_2 onDismiss;
    public final n0.b0_2 onConfirm;
    public final n0.b0_2 onShare;
    public final n0.b0_2 onCall;
    public final n0.b0_2 onMessage;
    public final n0.b0_2 onNavigate;
    public final n0.b0_2 onError;
    public final n0.b0_2 onRefresh;
    public final n0.b0_2 onPay;
    public final n0.b0_2 onRate;
    public final n0.b0_2 onSuccess;

    public RideActionsContent2(DriverMainShellState navigator, C3.L_2 viewModel, String rideId, n0.b0_2 sheetState,
            RegistrationViewModel rideHandle, kotlinx.coroutines.CoroutineScope rideInfo, DriverRepository driverInfo, List stopsList,
            DriverRegistrationRepository pricing, n0.b0_2 onCancel, n0.b0_2 onDismiss, n0.b0_2 onConfirm,
            n0.b0_2 onShare, n0.b0_2 onCall, n0.b0_2 onMessage, n0.b0_2 onNavigate, n0.b0_2 onError,
            n0.b0_2 onRefresh, n0.b0_2 onPay, n0.b0_2 onRate, n0.b0_2 onSuccess) {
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
        n0.p_2 composer = (n0.p_2) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.C()) {
            composer.S();
        } else {
            composer.X(58007768);
            C3.L_2 navController = viewModel;
            // The navigation handler is replaced when composer.j(viewModel) returns true or when
            // the stored slot still holds the n0.l_2.a marker. The new handler is stored with i0.
            boolean navChanged = composer.j(navController);
            n0.d0 emptyMarker = n0.l_2.a;
            Object navigationValue = composer.M();
            if (navChanged || navigationValue == emptyMarker) {
                navigationValue = new NavigationActionHandler(navController, 2);
                composer.i0(navigationValue);
            }
            Function1 navigationHandler = (Function1) navigationValue;
            // The cancel toggle is checked only against the marker; no input is compared. Once
            // stored, it stays in place even when onCancel is a different holder.
            Object toggleValue = androidx.car.app.i_2.f(composer, false, 58034747);
            if (toggleValue == emptyMarker) {
                toggleValue = new ToggleAction2(21, onCancel);
                composer.i0(toggleValue);
            }
            Function0 cancelToggle = (Function0) toggleValue;
            // The X(...) and q(false) calls come in pairs around each cached callback. Keep each
            // pair whole when adding or moving a block.
            composer.q(false);
            composer.X(58040525);
            // A single | is used, not ||, so every h and j call runs on every pass.
            // Short-circuiting would skip the checks that come after the first true one.
            boolean inputsChanged = composer.h(rideId) | composer.h(sheetState) | composer.j(rideHandle)
                    | composer.j(rideInfo) | composer.j(driverInfo) | composer.j(stopsList) | composer.j(pricing);
            Object startValue = composer.M();
            if (inputsChanged || startValue == emptyMarker) {
                // Only rideId, sheetState, rideHandle, rideInfo, driverInfo, stopsList and pricing
                // trigger a rebuild. The other state holders are captured but not compared.
                startValue = new RideStartValidator(rideId, rideHandle, rideInfo, onDismiss, onConfirm, onShare,
                        onCall, sheetState, onMessage, onNavigate, onError, driverInfo, stopsList, pricing, onRefresh,
                        onPay, onRate, onSuccess);
                composer.i0(startValue);
            }
            Function0 startAction = (Function0) startValue;
            composer.q(false);
            DriverUiHelpers2.ShowRideDialog(navigator, navigationHandler, cancelToggle, startAction, false, composer,
                    384);
        }
        return Unit.INSTANCE;
    }
}
