/*
 * Holds three no-argument actions chosen by $tag. Tags 0 and 1 check an amount against the
 * inclusive range 250 to 10,000,000. On failure they put an error string into a state. Otherwise
 * they clear the error and pass the amount with "zaincash" or "qicard" to a Function2. Tag 2 calls
 * a Function1 with false, then hands a PassengerNoShowLambda built from the repository, ride and
 * amount to O7.N_2.o with the stored scope.
 */
package app.driver3;

import com.seltetix.core.models.Ride;

import app.driver2.RideRepository;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentActions implements Function0 {
    public final int $tag;
    public final double $amount;
    /**
     * The four Object fields change meaning by constructor: the first stores two error strings, a
     * Function2 and a MutableState, the second a Function1, a CoroutineScope, a RideRepository and
     * a Ride.
     */
    public final Object $errorBelowMinimum;
    public final Object $errorAboveMaximum;
    public final Object $onSuccess;
    public final Object $error;

    /**
     * The tag comes from the caller and must be 0 or 1, because the default branch casts these
     * fields to the second constructor's types.
     */
    public PaymentActions(double d, String str, String str2, Function2 function2, MutableState mutableState, int i) {
        this.$tag = i;
        this.$amount = d;
        this.$errorBelowMinimum = str;
        this.$errorAboveMaximum = str2;
        this.$onSuccess = function2;
        this.$error = mutableState;
    }

    public PaymentActions(Function1 function1, CoroutineScope coroutineScope, RideRepository rideRepository, Ride ride, double d) {
        // The tag is fixed at 2, which only the default branch reads.
        this.$tag = 2;
        this.$errorBelowMinimum = function1;
        this.$errorAboveMaximum = coroutineScope;
        this.$onSuccess = rideRepository;
        this.$error = ride;
        this.$amount = d;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                double d = this.$amount;
                MutableState mutableState = (MutableState) this.$error;
                // Both bounds are inclusive: 249.99 sets the below-minimum message, 250 and
                // 10,000,000 pass, and 10,000,000.01 sets the above-maximum message.
                if (d < 250.0d) {
                    mutableState.setValue((String) this.$errorBelowMinimum);
                    return Unit.INSTANCE;
                } else if (d > 1.0E7d) {
                    mutableState.setValue((String) this.$errorAboveMaximum);
                    return Unit.INSTANCE;
                } else {
                    // The error is cleared before onSuccess runs, so the callback never sees an
                    // earlier message still in the state.
                    mutableState.setValue(null);
                    ((Function2) this.$onSuccess).invoke(Double.valueOf(d), "zaincash");
                    return Unit.INSTANCE;
                }
            case 1:
                double d2 = this.$amount;
                MutableState mutableState2 = (MutableState) this.$error;
                if (d2 < 250.0d) {
                    mutableState2.setValue((String) this.$errorBelowMinimum);
                    return Unit.INSTANCE;
                } else if (d2 > 1.0E7d) {
                    mutableState2.setValue((String) this.$errorAboveMaximum);
                    return Unit.INSTANCE;
                } else {
                    mutableState2.setValue(null);
                    ((Function2) this.$onSuccess).invoke(Double.valueOf(d2), "qicard");
                    return Unit.INSTANCE;
                }
            // The callback gets false before the lambda is handed to O7.N_2.o.
            default:
                ((Function1) this.$errorBelowMinimum).invoke(Boolean.FALSE);
                Ride ride = (Ride) this.$error;
                double d3 = this.$amount;
                RideRepository rideRepository = (RideRepository) this.$onSuccess;
                O7.N_2.o((CoroutineScope) this.$errorAboveMaximum, null, null, new PassengerNoShowLambda(rideRepository, ride, d3, null), 3);
                return Unit.INSTANCE;
        }
    }
}
