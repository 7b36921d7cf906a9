/*
 * Hands a new DriverTopUpTask to O7.N_2.o with $scope, passing the view model, amount, country and
 * two MutableState objects. The constructor that is used sets $kind, and the two constructors
 * differ only in parameter order. Kind 0 first sets the desirePlay state to false through
 * PaymentUiKt.setBooleanState, then passes errorMessage before desirePlay. Kind 1 skips that reset
 * and passes the two states in the opposite order.
 */
package app.driver3;

import app.auth.AuthViewModel;
import app.driver.ui.PaymentUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchSetupTask implements Function0 {
    public final int $kind;
    public final androidx.compose.runtime.MutableState $desirePlay$delegate;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final AuthViewModel $viewModel;
    public final double $amount;
    public final String $country;
    public final androidx.compose.runtime.MutableState $errorMessage$delegate;

    /**
     * The constructor whose first parameter is the scope gives kind 1, and the one starting with
     * desirePlay gives kind 0.
     */
    public LaunchSetupTask(kotlinx.coroutines.CoroutineScope scope, AuthViewModel viewModel, double amount, String country, androidx.compose.runtime.MutableState desirePlay, androidx.compose.runtime.MutableState errorMessage) {
        $kind = 1;
        $scope = scope;
        $viewModel = viewModel;
        $amount = amount;
        $country = country;
        $desirePlay$delegate = desirePlay;
        $errorMessage$delegate = errorMessage;
    }

    public LaunchSetupTask(androidx.compose.runtime.MutableState desirePlay, kotlinx.coroutines.CoroutineScope scope, AuthViewModel viewModel, double amount, String country, androidx.compose.runtime.MutableState errorMessage) {
        $kind = 0;
        $desirePlay$delegate = desirePlay;
        $scope = scope;
        $viewModel = viewModel;
        $amount = amount;
        $country = country;
        $errorMessage$delegate = errorMessage;
    }

    @Override
    public final Object invoke() {
        switch ($kind) {
            case 0:
                // This runs before the task is built, so the desirePlay state already reads false
                // when DriverTopUpTask is created.
                PaymentUiKt.setBooleanState($desirePlay$delegate, false);
                O7.N_2.o($scope, null, null, new DriverTopUpTask(
                        $viewModel,
                        $amount,
                        $country,
                        $errorMessage$delegate,
                        $desirePlay$delegate,
                        null
                ), 3);
                break;
            default:
                // The two states swap places compared with kind 0. DriverTopUpTask receives
                // desirePlay in the slot where kind 0 puts errorMessage, so both orders must be
                // kept in step with DriverTopUpTask's parameters.
                O7.N_2.o($scope, null, null, new DriverTopUpTask(
                        $viewModel,
                        $amount,
                        $country,
                        $desirePlay$delegate,
                        $errorMessage$delegate,
                        null
                ), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
