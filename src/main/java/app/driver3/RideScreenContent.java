/*
 * Calls RideScreenKt.RideScreen again with the values captured at construction: the ride,
 * repository, scope, coordinate, strings, boolean flags, tip, ETA and callbacks. They are passed
 * by position in one fixed order, followed by the Composer and four change masks.
 */
package app.driver3;

import com.seltetix.core.models.Coordinate;
import com.seltetix.core.models.Ride;

import app.driver2.RideRepository;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RideScreenContent implements Function2 {
    /**
     * These values are read only by invoke, which passes them to RideScreen in declaration order.
     */
    public final Ride ride;
    public final RideRepository rideRepository;
    public final CoroutineScope coroutineScope;
    public final Coordinate coordinate;
    public final String amount;
    public final String fare;
    /**
     * Many neighbouring fields share a type: the run of booleans from isDriver to showTip, the
     * Strings amount, fare, bonus and rating, and the Function1 callbacks. Swapping two of the
     * same type compiles and quietly sends a value to the wrong parameter.
     */
    public final boolean hasRoute;
    public final String bonus;
    public final String rating;
    public final boolean isDriver;
    public final boolean isOnline;
    public final boolean canStart;
    public final boolean canArrive;
    public final boolean canFinish;
    public final boolean canCancel;
    public final boolean canPay;
    public final boolean canRate;
    public final boolean isLoading;
    public final boolean isError;
    public final boolean showTip;
    /**
     * tip is a primitive double, while eta is a boxed Integer that may be null and is forwarded as
     * it is.
     */
    public final double tip;
    public final boolean isShared;
    public final Integer eta;
    /**
     * Callbacks are only stored here; RideScreen decides when each one runs.
     */
    public final Function1 onStart;
    public final Function1 onArrived;
    public final Function1 onFinish;
    public final Function1 onCancel;
    public final Function1 onPay;
    public final Function1 onRate;
    public final Function1 onCall;
    public final Function1 onMessage;
    public final Function1 onRetry;
    public final Function1 onLater;
    public final Function1 onDetails;
    public final Function1 onEarnings;
    public final Function1 onProfile;
    public final Function1 onHistory;
    public final Function1 onSettings;
    /**
     * This is the only no-argument callback; all the others take one argument.
     */
    public final Function0 onMap;
    /**
     * Four masks are carried because RideScreen receives four change ints; they are kept as given
     * and processed only when invoke runs.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;

    /**
     * Parameters are assigned in the same order they are later forwarded, so adding one means
     * inserting it at the matching position in the constructor, the field list and the RideScreen
     * call.
     */
    public RideScreenContent(Ride ride, RideRepository rideRepository, CoroutineScope coroutineScope, Coordinate coordinate, String amount, String fare, boolean hasRoute, String bonus, String rating, boolean isDriver, boolean isOnline, boolean canStart, boolean canArrive, boolean canFinish, boolean canCancel, boolean canPay, boolean canRate, boolean isLoading, boolean isError, boolean showTip, double tip, boolean isShared, Integer eta, Function1 onStart, Function1 onArrived, Function1 onFinish, Function1 onCancel, Function1 onPay, Function1 onRate, Function1 onCall, Function1 onMessage, Function1 onRetry, Function1 onLater, Function1 onDetails, Function1 onEarnings, Function1 onProfile, Function1 onHistory, Function1 onSettings, Function0 onMap, int changed, int changed1, int changed2, int changed3) {
        this.ride = ride;
        this.rideRepository = rideRepository;
        this.coroutineScope = coroutineScope;
        this.coordinate = coordinate;
        this.amount = amount;
        this.fare = fare;
        this.hasRoute = hasRoute;
        this.bonus = bonus;
        this.rating = rating;
        this.isDriver = isDriver;
        this.isOnline = isOnline;
        this.canStart = canStart;
        this.canArrive = canArrive;
        this.canFinish = canFinish;
        this.canCancel = canCancel;
        this.canPay = canPay;
        this.canRate = canRate;
        this.isLoading = isLoading;
        this.isError = isError;
        this.showTip = showTip;
        this.tip = tip;
        this.isShared = isShared;
        this.eta = eta;
        this.onStart = onStart;
        this.onArrived = onArrived;
        this.onFinish = onFinish;
        this.onCancel = onCancel;
        this.onPay = onPay;
        this.onRate = onRate;
        this.onCall = onCall;
        this.onMessage = onMessage;
        this.onRetry = onRetry;
        this.onLater = onLater;
        this.onDetails = onDetails;
        this.onEarnings = onEarnings;
        this.onProfile = onProfile;
        this.onHistory = onHistory;
        this.onSettings = onSettings;
        this.onMap = onMap;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer is the only input supplied at call time; every other argument comes from
        // the fields.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first mask gets bit 0 set, so with changed 8 the first int passed is 9;
        // changed1 to changed3 go through updateChangedFlags without that OR.
        RideScreenKt.RideScreen(
            this.ride,
            this.rideRepository,
            this.coroutineScope,
            this.coordinate,
            this.amount,
            this.fare,
            this.hasRoute,
            this.bonus,
            this.rating,
            this.isDriver,
            this.isOnline,
            this.canStart,
            this.canArrive,
            this.canFinish,
            this.canCancel,
            this.canPay,
            this.canRate,
            this.isLoading,
            this.isError,
            this.showTip,
            this.tip,
            this.isShared,
            this.eta,
            this.onStart,
            this.onArrived,
            this.onFinish,
            this.onCancel,
            this.onPay,
            this.onRate,
            this.onCall,
            this.onMessage,
            this.onRetry,
            this.onLater,
            this.onDetails,
            this.onEarnings,
            this.onProfile,
            this.onHistory,
            this.onSettings,
            this.onMap,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
            RecomposeScopeImplKt.updateChangedFlags(this.changed1),
            RecomposeScopeImplKt.updateChangedFlags(this.changed2),
            RecomposeScopeImplKt.updateChangedFlags(this.changed3)
        );
        return Unit.INSTANCE;
    }
}
