package app.driver3;

import com.seltetix.core.models.DriverRegistrationData;

import app.driver2.CloudFunctionCaller;
import app.driver2.DriverRegistrationRepository;
import app.driver2.DriverRepository;
import app.ui.common.AppUiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// Two actions share this class; $kind selects one, and the second one keeps other values in the same fields.
public final class DriverRegistrationTask implements Function0 {
    /**
     * Kind 0 comes from the first constructor and kind 1 from the second. Invoke treats every
     * value other than 0 as the second action.
     */
    public final int $kind;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final n0.b0_2 $isSubmitting$delegate;
    public final String $uid;
    /**
     * These fields are typed Object because kind 0 stores Strings, a caller and a Function3 in
     * them, while kind 1 stores the keyboard, repositories and state holders. Invoke casts them
     * back per kind, so a wrong pairing throws ClassCastException.
     */
    public final Object $fullName;
    public final Object $phone;
    public final Object $email;
    public final Object $caller;
    public final Object $onComplete;
    public final Object $adminUid;
    public final n0.b0_2 $isWalletRefreshing;
    public final n0.b0_2 $isPending$delegate;
    public final n0.b0_2 $topUpAmount$delegate;
    public final n0.b0_2 $adjustmentAmount$delegate;
    public final n0.b0_2 $editQueue$delegate;

    public DriverRegistrationTask(kotlinx.coroutines.CoroutineScope scope, n0.b0_2 isSubmitting, String uid, String fullName, String phone, String email, CloudFunctionCaller caller, Function3 onComplete, String adminUid, n0.b0_2 isWalletRefreshing, n0.b0_2 isPending, n0.b0_2 topUpAmount, n0.b0_2 adjustmentAmount, n0.b0_2 editQueue) {
        $kind = 0;
        $scope = scope;
        $isSubmitting$delegate = isSubmitting;
        $uid = uid;
        $fullName = fullName;
        $phone = phone;
        $email = email;
        $caller = caller;
        $onComplete = onComplete;
        $adminUid = adminUid;
        $isWalletRefreshing = isWalletRefreshing;
        $isPending$delegate = isPending;
        $topUpAmount$delegate = topUpAmount;
        $adjustmentAmount$delegate = adjustmentAmount;
        $editQueue$delegate = editQueue;
    }

    /**
     * Field names do not match what this constructor stores. registrationData goes to
     * $isSubmitting$delegate, confirmationShown to $isWalletRefreshing and submitting to
     * $isPending$delegate.
     */
    public DriverRegistrationTask(String uid, O0.a_2 keyboard, kotlinx.coroutines.CoroutineScope scope, n0.b0_2 registrationData, n0.b0_2 confirmationShown, n0.b0_2 submitting, DriverRegistrationRepository registrationRepository, DriverRepository driverRepository, n0.b0_2 topUpAmount, n0.b0_2 adjustmentAmount, n0.b0_2 editQueue, n0.b0_2 adminUidState, n0.b0_2 callerState, n0.b0_2 onCompleteState) {
        $kind = 1;
        $uid = uid;
        $fullName = keyboard;
        $scope = scope;
        $isSubmitting$delegate = registrationData;
        $isWalletRefreshing = confirmationShown;
        $isPending$delegate = submitting;
        $phone = registrationRepository;
        $email = driverRepository;
        $topUpAmount$delegate = topUpAmount;
        $adjustmentAmount$delegate = adjustmentAmount;
        $editQueue$delegate = editQueue;
        $adminUid = adminUidState;
        $caller = callerState;
        $onComplete = onCompleteState;
    }

    @Override
    public final Object invoke() {
        switch ($kind) {
            case 0:
                // This check stops a second launch while the flag is true. The flag is set before
                // PayoutRequestLambda is handed over, and the same holder is passed into it. A
                // null value here throws on unboxing.
                if ((Boolean) $isSubmitting$delegate.getValue()) {
                    return Unit.INSTANCE;
                }
                $isSubmitting$delegate.setValue(Boolean.TRUE);
                O7.N_2.o($scope, null, null, new PayoutRequestLambda(
                        $uid,
                        (String) $fullName,
                        (String) $phone,
                        (String) $email,
                        (CloudFunctionCaller) $caller,
                        (Function3) $onComplete,
                        (String) $adminUid,
                        $isWalletRefreshing,
                        $isPending$delegate,
                        $isSubmitting$delegate,
                        $topUpAmount$delegate,
                        $adjustmentAmount$delegate,
                        $editQueue$delegate,
                        null
                ), 3);
                return Unit.INSTANCE;
            default:
                // With no uid or no registration data, this does nothing.
                if ($uid != null) {
                    if ((DriverRegistrationData) $isSubmitting$delegate.getValue() != null) {
                        boolean confirmationShown = (Boolean) $isWalletRefreshing.getValue();
                        O0.a_2 keyboard = (O0.a_2) $fullName;
                        // Submitting takes two calls. The first only marks the confirmation as
                        // shown and calls keyboard.a(0). Only a later call, with that flag already
                        // true, launches the submit.
                        if (!confirmationShown) {
                            $isWalletRefreshing.setValue(Boolean.TRUE);
                            keyboard.a(0);
                            return Unit.INSTANCE;
                        }
                        AppUiUtils.setBooleanState($isPending$delegate, true);
                        O7.N_2.o($scope, null, null, new RegistrationSubmitLambda(
                                (DriverRegistrationRepository) $phone,
                                (DriverRepository) $email,
                                $uid,
                                keyboard,
                                $topUpAmount$delegate,
                                $adjustmentAmount$delegate,
                                $editQueue$delegate,
                                (n0.b0_2) $adminUid,
                                (n0.b0_2) $caller,
                                $isSubmitting$delegate,
                                $isWalletRefreshing,
                                (n0.b0_2) $onComplete,
                                $isPending$delegate,
                                null
                        ), 3);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
