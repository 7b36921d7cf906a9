/*
 * Holds three actions, and the constructor used fixes which one runs. Tag 0 parses two strings as
 * doubles, hands a RideStatusLambda to O7.N_2.o, then calls a callback with false. Tag 1 resets
 * three states and hands a SafeActionCoroutine to O7.N_2.o. Tag 2 hands a DriverEarningsCoroutine
 * to O7.N_2.o only when a string is present and a Boolean state holds false. Every hand-off uses
 * the shared $scope.
 */
package app.driver3;

import com.seltetix.core.models.Ride;

import app.driver2.ActionState;
import app.driver2.EarningsRepository;
import app.driver2.RideRepository;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class RideActions implements Function0 {
    public final int $tag;
    public final CoroutineScope $scope;
    /**
     * The five Object fields hold different types per constructor, and each branch casts them to
     * the types its own constructor stored, so the tag and the field contents always come from the
     * same constructor.
     */
    public final Object $primary;
    public final Object $secondary;
    public final Object $handler;
    public final Object $service;
    public final Object $target;

    public RideActions(String str, String str2, CoroutineScope coroutineScope, Function1 function1, RideRepository rideRepository, Ride ride) {
        this.$tag = 0;
        this.$primary = str;
        this.$secondary = str2;
        this.$scope = coroutineScope;
        this.$handler = function1;
        this.$service = rideRepository;
        this.$target = ride;
    }

    /**
     * All three MutableStates are written by the tag 1 branch; the second and third are also given
     * to SafeActionCoroutine.
     */
    public RideActions(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, ActionState actionState, Function0 function0) {
        this.$tag = 1;
        this.$scope = coroutineScope;
        this.$primary = mutableState;
        this.$secondary = mutableState2;
        this.$handler = mutableState3;
        this.$service = actionState;
        this.$target = function0;
    }

    public RideActions(String str, CoroutineScope coroutineScope, MutableState mutableState, androidx.compose.ui.hapticfeedback.HapticFeedback keyboardController, EarningsRepository earningsRepository, MutableState mutableState2) {
        this.$tag = 2;
        this.$primary = str;
        this.$scope = coroutineScope;
        this.$secondary = mutableState;
        this.$handler = keyboardController;
        this.$service = earningsRepository;
        this.$target = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                // Text that does not parse becomes 0.0: "12.5" gives 12.5, "abc" gives 0.0, and
                // the ride update still goes ahead with that zero.
                Double parsed = StringsKt.toDoubleOrNull((String) this.$primary);
                double parseDoubleOrNull = parsed != null ? parsed.doubleValue() : 0.0d;
                Double parsed2 = StringsKt.toDoubleOrNull((String) this.$secondary);
                double parseDoubleOrNull2 = parsed2 != null ? parsed2.doubleValue() : 0.0d;
                RideRepository rideRepository = (RideRepository) this.$service;
                Ride ride = (Ride) this.$target;
                // The parsed values go into the RideStatusLambda, and the handler gets false only
                // after O7.N_2.o returns.
                O7.N_2.o(this.$scope, null, null, new RideStatusLambda(rideRepository, ride, parseDoubleOrNull, parseDoubleOrNull2, null), 3);
                ((Function1) this.$handler).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            // The states are written before the hand-off, so SafeActionCoroutine starts with
            // secondary true and handler null.
            case 1:
                ((MutableState) this.$primary).setValue(Boolean.FALSE);
                MutableState mutableState2 = (MutableState) this.$secondary;
                mutableState2.setValue(Boolean.TRUE);
                MutableState mutableState3 = (MutableState) this.$handler;
                mutableState3.setValue(null);
                ActionState actionState = (ActionState) this.$service;
                Function0 function0 = (Function0) this.$target;
                O7.N_2.o(this.$scope, null, null, new SafeActionCoroutine(actionState, function0, mutableState3, mutableState2, null), 3);
                return Unit.INSTANCE;
            default:
                String str = (String) this.$primary;
                // A null string skips everything and the call just returns Unit.
                if (str != null) {
                    // The value read here is not used further.
                    int mode = OptInDefaults.mode;
                    MutableState mutableState6 = (MutableState) this.$secondary;
                    // The stored state must hold a non-null Boolean, since a null value would fail
                    // the unboxing; when it already holds true, nothing is handed off.
                    if (!((Boolean) mutableState6.getValue()).booleanValue()) {
                        EarningsRepository earningsRepository = (EarningsRepository) this.$service;
                        MutableState mutableState7 = (MutableState) this.$target;
                        androidx.compose.ui.hapticfeedback.HapticFeedback keyboardController = (androidx.compose.ui.hapticfeedback.HapticFeedback) this.$handler;
                        // $handler holds the androidx.compose.ui.hapticfeedback.HapticFeedback given as the fourth constructor argument.
                        O7.N_2.o(this.$scope, null, null, new DriverEarningsCoroutine(keyboardController, str, mutableState6, earningsRepository, mutableState7, null), 3);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
