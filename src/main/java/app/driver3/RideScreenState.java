/*
 * Calls DriverHomeScreenKt.DriverHomeScreen again, with a Composer, using values captured at
 * construction. These include online and loading flags, map position and route, a ride offer and
 * rides, driver and user data, many callbacks, a coroutine scope, two repositories, a Context, id
 * sets and an extras map. invoke forwards every field by position in declaration order and then
 * adds eight change masks. The constructor, the fields and the call must therefore stay aligned
 * position by position.
 */
package app.driver3;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.DriverWorld;
import com.seltetix.core.models.Ride;
import com.seltetix.core.models.RideOffer;
import com.seltetix.core.models.User;

import app.driver2.RideRepository;
import app.driver2.ShipmentRepository;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RideScreenState implements Function2 {
    /**
     * The four leading booleans arrive as z to z4 in the constructor, so only their assignment
     * order says which is which.
     */
    public final boolean isOnline;
    public final boolean isLoading;
    public final boolean hasRide;
    public final boolean hasOffer;
    public final DriverWorld driverWorld;
    /**
     * The lists, sets and map are raw types, and nothing here checks their element types; a wrong
     * element would surface only where DriverHomeScreen reads it.
     */
    public final List nearbyDrivers;
    /**
     * Position arrives as two separate doubles, latitude then longitude, and swapping them still
     * compiles.
     */
    public final double latitude;
    public final double longitude;
    public final MapState mapState;
    public final boolean showMarker;
    public final List routePoints;
    /**
     * markerPosition is a LatLng kept apart from latitude and longitude; nothing here relates the
     * two.
     */
    public final LatLng markerPosition;
    /**
     * zoom is an int, unlike the float bearing and tilt.
     */
    public final int zoom;
    public final RideOffer rideOffer;
    public final boolean showOffer;
    /**
     * driverInfo and vehicleInfo hold a DriverFlowState and a DriverFlowVisualModel, taken from
     * the constructor arguments of those types.
     */
    public final DriverFlowState driverInfo;
    public final DriverFlowVisualModel vehicleInfo;
    /**
     * activeRide and previousRide are both Ride and sit apart in the argument list, so each must
     * stay in its own slot.
     */
    public final Ride activeRide;
    /**
     * bearing and tilt are adjacent floats, so the compiler does not check their order.
     */
    public final float bearing;
    public final float tilt;
    public final boolean isRouting;
    public final boolean isTracking;
    public final Ride previousRide;
    public final String message;
    public final boolean hasError;
    /**
     * rating and tip are nullable Integers and are forwarded unchanged, null included.
     */
    public final Integer rating;
    public final Integer tip;
    public final List history;
    public final boolean isHistoryLoading;
    public final boolean canPay;
    public final boolean canRate;
    public final User user;
    public final String userName;
    public final boolean isVerified;
    public final boolean isPending;
    /**
     * Callbacks are only stored, and DriverHomeScreen decides when each runs; Function1 and
     * Function0 fields are interleaved, so a field's type alone does not fix its position.
     */
    public final Function1 onMapReady;
    public final Function1 onRideSelected;
    public final Function1 onCancel;
    public final Function1 onPay;
    public final Function1 onRate;
    public final Function1 onCall;
    public final Function1 onMessage;
    public final Function1 onNavigate;
    public final Function0 onRefresh;
    /**
     * isDriver is a boolean placed between onRefresh and onAccept, both as z15 in the constructor
     * and in the call.
     */
    public final boolean isDriver;
    public final Function0 onAccept;
    public final Function1 onReject;
    public final Function1 onArrived;
    public final Function1 onStart;
    public final Function1 onFinish;
    public final Function1 onError;
    public final Function0 onRetry;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onBack;
    public final Function1 onSearch;
    public final Function0 onLocate;
    /**
     * The scope, both repositories and the Context are held as references for as long as this
     * object exists.
     */
    public final CoroutineScope scope;
    public final RideRepository repository;
    public final ShipmentRepository preferences;
    public final Context context;
    /**
     * selectedIds and pendingIds are both raw Sets and stand next to each other everywhere.
     */
    public final Set selectedIds;
    public final Set pendingIds;
    public final Map extras;
    public final Function1 onExtra;
    public final Function1 onFilter;
    public final Function1 onSort;
    /**
     * isExpanded is followed by the two no-argument callbacks onExpand and onCollapse.
     */
    public final boolean isExpanded;
    public final Function0 onExpand;
    public final Function0 onCollapse;
    /**
     * Eight masks are carried because DriverHomeScreen receives eight change ints.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    public final int changed5;
    public final int changed6;
    public final int changed7;

    /**
     * The parameter names carry no meaning; the assignments below are the only place that ties
     * each positional argument, from z to z16, function1 to function117 and i to i9, to a field.
     * zoom takes i, and the masks take i2 to i9.
     */
    public RideScreenState(boolean z, boolean z2, boolean z3, boolean z4, DriverWorld driverWorld, List list, double d, double d2, MapState mapState, boolean z5, List list2, LatLng latLng, int i, RideOffer rideOffer2, boolean z6, DriverFlowState driverFlowState, DriverFlowVisualModel driverFlowVisualModel, Ride ride, float f, float f2, boolean z7, boolean z8, Ride ride2, String str, boolean z9, Integer num, Integer num2, List list3, boolean z10, boolean z11, boolean z12, User user2, String str2, boolean z13, boolean z14, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function1 function18, Function0 function0, boolean z15, Function0 function02, Function1 function19, Function1 function110, Function1 function111, Function1 function112, Function1 function113, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function1 function114, Function0 function07, CoroutineScope coroutineScope, RideRepository rideRepository, ShipmentRepository shipmentRepository, Context context2, Set set, Set set2, Map map, Function1 function115, Function1 function116, Function1 function117, boolean z16, Function0 function08, Function0 function09, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9) {
        this.isOnline = z;
        this.isLoading = z2;
        this.hasRide = z3;
        this.hasOffer = z4;
        this.driverWorld = driverWorld;
        this.nearbyDrivers = list;
        this.latitude = d;
        this.longitude = d2;
        this.mapState = mapState;
        this.showMarker = z5;
        this.routePoints = list2;
        this.markerPosition = latLng;
        this.zoom = i;
        this.rideOffer = rideOffer2;
        this.showOffer = z6;
        this.driverInfo = driverFlowState;
        this.vehicleInfo = driverFlowVisualModel;
        this.activeRide = ride;
        this.bearing = f;
        this.tilt = f2;
        this.isRouting = z7;
        this.isTracking = z8;
        this.previousRide = ride2;
        this.message = str;
        this.hasError = z9;
        this.rating = num;
        this.tip = num2;
        this.history = list3;
        this.isHistoryLoading = z10;
        this.canPay = z11;
        this.canRate = z12;
        this.user = user2;
        this.userName = str2;
        this.isVerified = z13;
        this.isPending = z14;
        this.onMapReady = function1;
        this.onRideSelected = function12;
        this.onCancel = function13;
        this.onPay = function14;
        this.onRate = function15;
        this.onCall = function16;
        this.onMessage = function17;
        this.onNavigate = function18;
        this.onRefresh = function0;
        this.isDriver = z15;
        this.onAccept = function02;
        this.onReject = function19;
        this.onArrived = function110;
        this.onStart = function111;
        this.onFinish = function112;
        this.onError = function113;
        this.onRetry = function03;
        this.onDismiss = function04;
        this.onConfirm = function05;
        this.onBack = function06;
        this.onSearch = function114;
        this.onLocate = function07;
        this.scope = coroutineScope;
        this.repository = rideRepository;
        this.preferences = shipmentRepository;
        this.context = context2;
        this.selectedIds = set;
        this.pendingIds = set2;
        this.extras = map;
        this.onExtra = function115;
        this.onFilter = function116;
        this.onSort = function117;
        this.isExpanded = z16;
        this.onExpand = function08;
        this.onCollapse = function09;
        this.changed = i2;
        this.changed1 = i3;
        this.changed2 = i4;
        this.changed3 = i5;
        this.changed4 = i6;
        this.changed5 = i7;
        this.changed6 = i8;
        this.changed7 = i9;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first mask gets bit 0 set, so with changed 16 the first int passed is 17;
        // changed1 to changed7 go through updateChangedFlags without that OR.
        DriverHomeScreenKt.DriverHomeScreen(this.isOnline, this.isLoading, this.hasRide, this.hasOffer, this.driverWorld, this.nearbyDrivers, this.latitude, this.longitude, this.mapState, this.showMarker, this.routePoints, this.markerPosition, this.zoom, this.rideOffer, this.showOffer, this.driverInfo, this.vehicleInfo, this.activeRide, this.bearing, this.tilt, this.isRouting, this.isTracking, this.previousRide, this.message, this.hasError, this.rating, this.tip, this.history, this.isHistoryLoading, this.canPay, this.canRate, this.user, this.userName, this.isVerified, this.isPending, this.onMapReady, this.onRideSelected, this.onCancel, this.onPay, this.onRate, this.onCall, this.onMessage, this.onNavigate, this.onRefresh, this.isDriver, this.onAccept, this.onReject, this.onArrived, this.onStart, this.onFinish, this.onError, this.onRetry, this.onDismiss, this.onConfirm, this.onBack, this.onSearch, this.onLocate, this.scope, this.repository, this.preferences, this.context, this.selectedIds, this.pendingIds, this.extras, this.onExtra, this.onFilter, this.onSort, this.isExpanded, this.onExpand, this.onCollapse, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), RecomposeScopeImplKt.updateChangedFlags(this.changed3), RecomposeScopeImplKt.updateChangedFlags(this.changed4), RecomposeScopeImplKt.updateChangedFlags(this.changed5), RecomposeScopeImplKt.updateChangedFlags(this.changed6), RecomposeScopeImplKt.updateChangedFlags(this.changed7));
        return Unit.INSTANCE;
    }
}
