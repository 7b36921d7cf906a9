/*
 * Runs one of two guarded actions when invoked, with all state shared through MutableState objects
 * handed in by the caller. Kind 0 returns at once while the submitting flag is true. Otherwise it
 * sets the flag and passes a new PayoutRequestLambda with the scope to O7.N_2.o. Kind 1 needs a
 * uid and non-null registration data. On the first call it only raises a confirmation flag and
 * calls Haptics.perform. On a later call, with that flag already true, it marks the pending state
 * and passes a VehicleSaveLambda to O7.N_2.o.
 */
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
    public final int $kind;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $isSubmitting$delegate;
    public final String $uid;
    public final Object $fullName;
    public final Object $phone;
    public final Object $email;
    public final Object $caller;
    public final Object $onComplete;
    public final Object $adminUid;
    public final androidx.compose.runtime.MutableState $isWalletRefreshing;
    public final androidx.compose.runtime.MutableState $isPending$delegate;
    public final androidx.compose.runtime.MutableState $topUpAmount$delegate;
    public final androidx.compose.runtime.MutableState $adjustmentAmount$delegate;
    public final androidx.compose.runtime.MutableState $editQueue$delegate;

    /**
     * This constructor sets kind 0. The strings, the CloudFunctionCaller and the Function3 go into
     * Object fields, which invoke casts back to those same types.
     */
    public DriverRegistrationTask(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState isSubmitting, String uid, String fullName, String phone, String email, CloudFunctionCaller caller, Function3 onComplete, String adminUid, androidx.compose.runtime.MutableState isWalletRefreshing, androidx.compose.runtime.MutableState isPending, androidx.compose.runtime.MutableState topUpAmount, androidx.compose.runtime.MutableState adjustmentAmount, androidx.compose.runtime.MutableState editQueue) {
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
     * This constructor sets kind 1 and reuses fields for other types. $fullName holds the
     * HapticFeedback and $phone and $email hold the two repositories. $isSubmitting$delegate holds
     * the registration data state, $isWalletRefreshing the confirmation flag and
     * $isPending$delegate the submitting flag. $adminUid, $caller and $onComplete hold
     * MutableState objects.
     */
    public DriverRegistrationTask(String uid, androidx.compose.ui.hapticfeedback.HapticFeedback keyboard, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState registrationData, androidx.compose.runtime.MutableState confirmationShown, androidx.compose.runtime.MutableState submitting, DriverRegistrationRepository registrationRepository, DriverRepository driverRepository, androidx.compose.runtime.MutableState topUpAmount, androidx.compose.runtime.MutableState adjustmentAmount, androidx.compose.runtime.MutableState editQueue, androidx.compose.runtime.MutableState adminUidState, androidx.compose.runtime.MutableState callerState, androidx.compose.runtime.MutableState onCompleteState) {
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
                // Repeat calls are ignored while the state reads true, so only one
                // PayoutRequestLambda is built until the flag is set back to false. The state must
                // hold a non-null Boolean, because unboxing null throws NullPointerException.
                if ((Boolean) $isSubmitting$delegate.getValue()) {
                    return Unit.INSTANCE;
                }
                // The flag is set before the work is handed off, so a second invoke that arrives
                // before the lambda runs already sees true.
                $isSubmitting$delegate.setValue(Boolean.TRUE);
                // PayoutRequestLambda receives $isSubmitting$delegate among its states, so the
                // flag raised just above travels with the work.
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
                // With a null uid, or while the registration data state holds null, both checks
                // fall through to the final return and nothing changes.
                if ($uid != null) {
                    if ((DriverRegistrationData) $isSubmitting$delegate.getValue() != null) {
                        boolean confirmationShown = (Boolean) $isWalletRefreshing.getValue();
                        androidx.compose.ui.hapticfeedback.HapticFeedback keyboard = (androidx.compose.ui.hapticfeedback.HapticFeedback) $fullName;
                        // This makes a two-step confirm. With the flag false, tap 1 only sets it
                        // true and calls Haptics.perform with 0, then returns. Tap 2 sees true and
                        // goes on to start the save.
                        if (!confirmationShown) {
                            $isWalletRefreshing.setValue(Boolean.TRUE);
                            O0.Haptics.perform(keyboard, 0);
                            return Unit.INSTANCE;
                        }
                        // Unlike kind 0, this branch does not read the submitting state before
                        // setting it.
                        AppUiUtils.setBooleanState($isPending$delegate, true);
                        // The Object fields are cast back to the repository and MutableState types
                        // that the kind 1 constructor stored. A task built with the other
                        // constructor never reaches these casts.
                        O7.N_2.o($scope, null, null, new VehicleSaveLambda(
                                (DriverRegistrationRepository) $phone,
                                (DriverRepository) $email,
                                $uid,
                                keyboard,
                                $topUpAmount$delegate,
                                $adjustmentAmount$delegate,
                                $editQueue$delegate,
                                (androidx.compose.runtime.MutableState) $adminUid,
                                (androidx.compose.runtime.MutableState) $caller,
                                $isSubmitting$delegate,
                                $isWalletRefreshing,
                                (androidx.compose.runtime.MutableState) $onComplete,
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
