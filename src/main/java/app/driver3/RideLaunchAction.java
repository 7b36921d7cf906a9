/*
 * Builds a no-argument callback that, when invoked, hands one of three coroutine objects to
 * O7.N_2.o together with the captured CoroutineScope. The three objects are a RideActionCoroutine
 * guarded by a pickup range check, a ClearCompletedRideAction and a StartRideAction. Each
 * constructor fixes opcode and stores its own argument types in shared Object fields, which invoke
 * casts back by opcode, so what a field holds depends on which constructor built the instance.
 * Each coroutine object gets null as its last argument.
 */
package app.driver3;

import android.content.Context;

import app.driver2.RideRepository;
import app.driver2.RideSelectionState;
import com.seltetix.core.models.Coordinate;
import com.seltetix.core.models.Ride;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RideLaunchAction implements Function0 {

    public final int opcode;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    /**
     * A Function1 for opcodes 0 and 1, a MutableState for opcode 2.
     */
    public final Object callback;
    public final Ride ride;
    /**
     * A Function1 for opcodes 0 and 1, a RideSelectionState for opcode 2.
     */
    public final Object updater;
    /**
     * A Coordinate for opcodes 0 and 2, a Context for opcode 1.
     */
    public final Object origin;
    /**
     * A Function0 for opcode 0, a Function1 for opcode 1, a MutableState for opcode 2.
     */
    public final Object action;
    /**
     * A String for opcodes 0 and 2, a Function1 for opcode 1.
     */
    public final Object extra;
    /**
     * A RideRepository for opcodes 0 and 1, a MutableState for opcode 2.
     */
    public final Object store;

    /**
     * Opcode 1 constructor; its callbacks, Context and repository all go to
     * ClearCompletedRideAction.
     */
    public RideLaunchAction(kotlinx.coroutines.CoroutineScope coroutineScope, Function1 callback, Ride ride,
            Function1 updater, Context origin, Function1 action, Function1 extra, RideRepository store) {
        this.opcode = 1;
        this.coroutineScope = coroutineScope;
        this.callback = callback;
        this.ride = ride;
        this.updater = updater;
        this.origin = origin;
        this.action = action;
        this.extra = extra;
        this.store = store;
    }

    /**
     * Opcode 2: callback, action and store are MutableState states, and updater is a
     * RideSelectionState.
     */
    public RideLaunchAction(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState callback,
            RideSelectionState updater, Ride ride,
            Coordinate origin, String extra,
            androidx.compose.runtime.MutableState action, androidx.compose.runtime.MutableState store) {
        this.opcode = 2;
        this.coroutineScope = coroutineScope;
        this.callback = callback;
        this.updater = updater;
        this.ride = ride;
        this.origin = origin;
        this.extra = extra;
        this.action = action;
        this.store = store;
    }

    /**
     * Opcode 0 constructor, used for the ride action that first checks the pickup range.
     */
    public RideLaunchAction(Ride ride, Coordinate origin, kotlinx.coroutines.CoroutineScope coroutineScope,
            Function1 callback, Function0 action,
            Function1 updater, RideRepository store, String extra) {
        this.opcode = 0;
        this.ride = ride;
        this.origin = origin;
        this.coroutineScope = coroutineScope;
        this.callback = callback;
        this.action = action;
        this.updater = updater;
        this.store = store;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        // Only the constructors set opcode, and only to 0, 1 or 2, so the default branch handles
        // opcode 2 alone.
        switch (opcode) {
            case 0: {
                Coordinate coordinate = (Coordinate) origin;
                Ride ride = this.ride;
                // The coroutine is only launched when the range check passes
                if (!RideUiKt.isWithinPickupRange(ride, coordinate)) {
                    // Out of range, invoke returns Unit at once, and no coroutine object is built
                    // or handed on.
                    return Unit.INSTANCE;
                }
                RideRepository repo = (RideRepository) store;
                String localeStr = (String) extra;
                Function1 stop = (Function1) callback;
                Function0 arrive = (Function0) action;
                Function1 update = (Function1) updater;
                // The order differs from the fields': callback goes first, action second, then
                // updater, ride, repository and locale string.
                RideActionCoroutine coroutine = new RideActionCoroutine(
                        stop, arrive, update, ride, repo, localeStr, null);
                // Every branch passes the scope, two nulls and a trailing 3 in the same way; only
                // the coroutine object changes.
                O7.N_2.o(coroutineScope, null, null, coroutine, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = (Context) origin;
                Function1 onExtra = (Function1) extra;
                RideRepository repo = (RideRepository) store;
                Function1 onClose = (Function1) callback;
                Ride ride = this.ride;
                Function1 onUpdateState = (Function1) updater;
                Function1 onAction = (Function1) action;
                // ClearCompletedRideAction takes the ride between the close and update callbacks,
                // and the repository last before null.
                ClearCompletedRideAction coroutine = new ClearCompletedRideAction(
                        onClose, ride, onUpdateState, context,
                        onAction, onExtra, repo, null);
                O7.N_2.o(coroutineScope, null, null, coroutine, 3);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.MutableState actionState = (androidx.compose.runtime.MutableState) action;
                androidx.compose.runtime.MutableState storeState = (androidx.compose.runtime.MutableState) store;
                androidx.compose.runtime.MutableState callbackState = (androidx.compose.runtime.MutableState) callback;
                RideSelectionState selectionState = (RideSelectionState) updater;
                Ride activeRide = this.ride;
                Coordinate coordinate = (Coordinate) origin;
                String lang = (String) extra;
                // The MutableState from callback goes first, and the action and store states go
                // last before null.
                StartRideAction startRideCoroutine = new StartRideAction(
                        callbackState, selectionState, activeRide, coordinate, lang,
                        actionState, storeState, null);
                O7.N_2.o(coroutineScope, null, null, startRideCoroutine, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
