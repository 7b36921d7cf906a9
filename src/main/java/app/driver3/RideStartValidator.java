/*
 * Runs the checks that gate starting a ride and, when all of them pass, records the start in state
 * and launches DriverRegistration on a coroutine. The checks run in a fixed order and the first
 * failing one returns: a null ride id, locationGranted already true, startRequested already true,
 * cash debt above its limit, credit at or below its limit, then missing location permission.
 * Except for the first two, each failure sets a flag or launches the permission request.
 * DriverRegistration receives both repositories, the passenger list and the state holders it
 * updates.
 */
package app.driver3;

import com.seltetix.core.models.User;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.activity.result.ActivityResultLauncher;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineBuilders;
import app.driver2.DriverRepository;
import app.driver2.DriverRegistrationRepository;
import androidx.compose.runtime.MutableState;

public final class RideStartValidator implements Function0 {
    public final String rideId;
    public final ActivityResultLauncher permissionLauncher;
    public final CoroutineScope scope;
    public final MutableState locationGranted;
    public final MutableState startRequested;
    public final MutableState isStarting;
    public final MutableState isCashBlocked;
    public final MutableState userState;
    public final MutableState cashDebtExceeded;
    public final MutableState creditExceeded;
    public final MutableState permissionsAllowed;
    public final DriverRepository rideRepository;
    public final List passengers;
    public final DriverRegistrationRepository locationRepository;
    public final MutableState nearbyState;
    public final MutableState pickupState;
    public final MutableState dropoffState;
    public final MutableState statusState;

    public RideStartValidator(String rideId, ActivityResultLauncher permissionLauncher, CoroutineScope scope, MutableState locationGranted, MutableState startRequested, MutableState isStarting, MutableState isCashBlocked, MutableState userState, MutableState cashDebtExceeded, MutableState creditExceeded, MutableState permissionsAllowed, DriverRepository rideRepository, List passengers, DriverRegistrationRepository locationRepository, MutableState nearbyState, MutableState pickupState, MutableState dropoffState, MutableState statusState) {
        this.rideId = rideId;
        this.permissionLauncher = permissionLauncher;
        this.scope = scope;
        this.locationGranted = locationGranted;
        this.startRequested = startRequested;
        this.isStarting = isStarting;
        this.isCashBlocked = isCashBlocked;
        this.userState = userState;
        this.cashDebtExceeded = cashDebtExceeded;
        this.creditExceeded = creditExceeded;
        this.permissionsAllowed = permissionsAllowed;
        this.rideRepository = rideRepository;
        this.passengers = passengers;
        this.locationRepository = locationRepository;
        this.nearbyState = nearbyState;
        this.pickupState = pickupState;
        this.dropoffState = dropoffState;
        this.statusState = statusState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Double cashDebtLimit;
        double debtLimit;
        String rideId = this.rideId;
        if (rideId == null) {
            return Unit.INSTANCE;
        }
        MutableState locationGranted = this.locationGranted;
        // This is set true further down on success, so any invoke after a launched start returns
        // here silently.
        if (((Boolean) locationGranted.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        MutableState startRequested = this.startRequested;
        // A pending start request shows the cash-blocked flag and clears isStarting instead of
        // starting again.
        if (((Boolean) startRequested.getValue()).booleanValue()) {
            this.isStarting.setValue(Boolean.FALSE);
            this.isCashBlocked.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        MutableState userState = this.userState;
        User user = (User) userState.getValue();
        // A null user or a null limit gives 0, which turns the debt check off because it requires
        // a positive limit.
        if (user != null && (cashDebtLimit = user.getCashDebtLimit()) != null) {
            debtLimit = cashDebtLimit.doubleValue();
        } else {
            debtLimit = 0.0d;
        }
        User debtUser = (User) userState.getValue();
        double cashDebt = debtUser != null ? debtUser.getCashDebt() : 0.0d;
        // For example, a limit of 500 with a debt of 600 is blocked, while a debt of exactly 500
        // passes.
        if (debtLimit > 0.0d && cashDebt > debtLimit) {
            this.cashDebtExceeded.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        User limitUser = (User) userState.getValue();
        Double driverCreditLimit = limitUser != null ? limitUser.getDriverCreditLimit() : null;
        User creditUser = (User) userState.getValue();
        double driverCredit = creditUser != null ? creditUser.getDriverCredit() : 0.0d;
        // The check is skipped when the credit limit is null. Equality counts as exceeded: with a
        // limit of 0 and credit of 0 the flag is set.
        if (driverCreditLimit != null && driverCredit <= driverCreditLimit.doubleValue()) {
            this.creditExceeded.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        if (!((Boolean) this.permissionsAllowed.getValue()).booleanValue()) {
            // This requests fine and coarse location and returns; the start does not continue from
            // here once permission arrives.
            this.permissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
            return Unit.INSTANCE;
        }
        Boolean started = Boolean.TRUE;
        // Both guards read above are set true before the launch, which stops a second tap from
        // launching a second registration.
        startRequested.setValue(started);
        locationGranted.setValue(started);
        // rideId is known to be non-null at this point and is passed on as it stands.
        CoroutineBuilders.launch(this.scope, null, null, new DriverRegistration(this.rideRepository, rideId, this.passengers, this.locationRepository, this.nearbyState, userState, this.pickupState, this.dropoffState, this.statusState, locationGranted, null), 3);
        return Unit.INSTANCE;
    }
}
