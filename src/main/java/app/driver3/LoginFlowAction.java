/*
 * Applies a driver's requested online status when invoked as a no-argument function. It first
 * turns loading off, clears the error and resolves the target status. Then, only when going
 * online, it stops at the first of three gates that fails: cash debt over its limit, credit at or
 * below its limit, or proceeding not allowed. If no gate stops it, it reports the new status and
 * passes a SetDriverAvailability, built from the stored repository, phone, cities, user, driver id
 * and tags, to O7.N_2.o together with the stored scope.
 */
package app.driver3;

import app.driver2.DriverRepository;
import com.seltetix.core.models.User;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoginFlowAction implements Function0 {

    public final boolean allowProceed;

    public final User user;

    public final Function1 onCashDebtBlocked;

    public final Function1 onCreditBlocked;

    public final Function0 onProceed;

    public final Function1 onOnlineChanged;

    public final Function1 onLoadingChanged;

    public final Function1 onClearError;

    public final String phone;

    public final kotlinx.coroutines.CoroutineScope scope;

    public final String driverId;

    public final Boolean onlineOverride;

    public final DriverRepository driverRepository;

    public final List cities;

    public final boolean defaultOnline;

    public final Set tags;

    public LoginFlowAction(Function1 function1, Boolean bl, boolean z, Function1 function12, String str, User user, Function1 function13, Function1 function14, boolean z2, Function0 function04, Function1 function15, kotlinx.coroutines.CoroutineScope coroutineScope, DriverRepository driverRepository, List list, String string, Set set) {
        this.onLoadingChanged = function1;
        this.onlineOverride = bl;
        this.defaultOnline = z;
        this.onClearError = function12;
        this.phone = str;
        this.user = user;
        this.onCashDebtBlocked = function13;
        this.onCreditBlocked = function14;
        this.allowProceed = z2;
        this.onProceed = function04;
        this.onOnlineChanged = function15;
        this.scope = coroutineScope;
        this.driverRepository = driverRepository;
        this.cities = list;
        this.driverId = string;
        this.tags = set;
    }

    @Override
    public final Object invoke() {
        boolean z2;
        this.onLoadingChanged.invoke(Boolean.FALSE);
        Boolean onlineOverride2 = this.onlineOverride;
        // A non-null override wins; otherwise defaultOnline gives the target status.
        if (onlineOverride2 != null) {
            z2 = onlineOverride2.booleanValue();
        } else {
            z2 = this.defaultOnline;
        }
        this.onClearError.invoke(null);
        String phone = this.phone;
        Object defaultBooleanSerializer = Unit.INSTANCE;
        // Without a phone nothing further happens, though loading has already been set to false
        // and the error cleared.
        if (phone == null) {
            return defaultBooleanSerializer;
        }
        User user2 = this.user;
        Double cashDebtLimitValue;
        double cashDebtLimit;
        if (user2 != null && (cashDebtLimitValue = user2.getCashDebtLimit()) != null) {
            cashDebtLimit = cashDebtLimitValue.doubleValue();
        } else {
            cashDebtLimit = 0.0;
        }
        double cashDebt = user2 != null ? user2.getCashDebt() : 0.0;
        // A missing user or limit gives 0.0, which disables this gate; for example, limit 500 with
        // debt 600 blocks, while debt 500 does not.
        if (z2 && cashDebtLimit > 0.0 && cashDebt > cashDebtLimit) {
            this.onCashDebtBlocked.invoke(Boolean.TRUE);
            return defaultBooleanSerializer;
        }
        Double driverCreditLimit = null;
        if (user2 != null) {
            driverCreditLimit = user2.getDriverCreditLimit();
        }
        double driverCredit = user2 != null ? user2.getDriverCredit() : 0.0;
        // A null limit disables this gate, but a limit of 0.0 still applies, so credit of 0.0 or
        // -10 against a limit of 0.0 blocks.
        if (z2 && driverCreditLimit != null && driverCredit <= driverCreditLimit.doubleValue()) {
            this.onCreditBlocked.invoke(Boolean.TRUE);
            return defaultBooleanSerializer;
        }
        // Going online without allowProceed calls onProceed instead of changing status; going
        // offline skips all three gates.
        if (z2 && !this.allowProceed) {
            this.onProceed.invoke();
            return defaultBooleanSerializer;
        }
        this.onOnlineChanged.invoke(Boolean.valueOf(z2));
        SetDriverAvailability setDriverAvailability = new SetDriverAvailability(z2, this.driverRepository, phone, this.cities, user2, this.driverId, this.tags, null);
        O7.N_2.o(this.scope, null, null, setDriverAvailability, 3);
        return defaultBooleanSerializer;
    }
}
