/*
 * A zero-argument callback that starts a coroutine in the captured scope and returns at once
 * without waiting for it. The kind, fixed by which constructor is used, picks the coroutine body:
 * kind 0 builds an EmergencyCallLambda and kind 1 builds a ShareRideAction. Each body is given the
 * selection state, context, pickup coordinate, ride, note, a null, the done callback and the
 * starting-ride state.
 */
package app.driver3;

import android.content.Context;

import app.driver2.RideSelectionState;

import com.seltetix.core.models.Coordinate;
import com.seltetix.core.models.Ride;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RideStartAction implements Function0 {
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final Context $context;
    public final Ride $ride;
    public final Function0 $onDone;
    /**
     * Not written by invoke itself; it is only handed into the coroutine body together with
     * onDone.
     */
    public final androidx.compose.runtime.MutableState $isStartingRide$delegate;
    public final RideSelectionState repository;
    public final Coordinate $pickup;
    public final String $note;

    /**
     * This constructor takes the ride third and sets kind to 1; the other takes the ride sixth and
     * sets kind to 0, so the two are told apart only by where the ride sits in the parameter list.
     */
    public RideStartAction(kotlinx.coroutines.CoroutineScope scope, Context context, Ride ride, Function0 function0, androidx.compose.runtime.MutableState mutableState, RideSelectionState rideSelectionState, Coordinate coordinate, String str) {
        this.kind = 1;
        this.$scope = scope;
        this.$context = context;
        this.$ride = ride;
        this.$onDone = function0;
        this.$isStartingRide$delegate = mutableState;
        this.repository = rideSelectionState;
        this.$pickup = coordinate;
        this.$note = str;
    }

    public RideStartAction(kotlinx.coroutines.CoroutineScope scope, Context context, Function0 function0, androidx.compose.runtime.MutableState mutableState, RideSelectionState rideSelectionState, Ride ride, Coordinate coordinate, String str) {
        this.kind = 0;
        this.$scope = scope;
        this.$context = context;
        this.$onDone = function0;
        this.$isStartingRide$delegate = mutableState;
        this.repository = rideSelectionState;
        this.$ride = ride;
        this.$pickup = coordinate;
        this.$note = str;
    }

    @Override
    public final Object invoke() {
        // Pickup and note are read before the switch because both branches pass them in the same
        // positions.
        Coordinate coordinate = this.$pickup;
        String str = this.$note;
        switch (this.kind) {
            case 0:
                {
                    Context context = this.$context;
                    Function0 function0 = this.$onDone;
                    androidx.compose.runtime.MutableState mutableState = this.$isStartingRide$delegate;
                    RideSelectionState rideSelectionState = this.repository;
                    Ride ride = this.$ride;
                    EmergencyCallLambda action = new EmergencyCallLambda(rideSelectionState, context, coordinate, ride, str, null, function0, mutableState);
                    // Launches the action in the given coroutine scope.
                    O7.N_2.o(this.$scope, null, null, action, 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Context context2 = this.$context;
                    Ride ride2 = this.$ride;
                    Function0 function02 = this.$onDone;
                    androidx.compose.runtime.MutableState mutableState2 = this.$isStartingRide$delegate;
                    RideSelectionState rideSelectionState2 = this.repository;
                    ShareRideAction action2 = new ShareRideAction(rideSelectionState2, context2, coordinate, ride2, str, null, function02, mutableState2);
                    // Passes the same null, null and 3 as the kind 0 branch, so only the coroutine
                    // body differs between the two kinds.
                    O7.N_2.o(this.$scope, null, null, action2, 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
