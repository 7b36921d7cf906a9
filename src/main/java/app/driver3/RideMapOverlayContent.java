/*
 * Stores every argument of RideUiKt.showRideSheet and calls it again with those values when
 * invoked with a composer, then returns Unit. The second argument is cast to Integer and unboxed
 * but not otherwise used.
 */
package app.driver3;

import app.driver2.RideRepository;

import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.Ride;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RideMapOverlayContent implements Function2 {
    /**
     * This is ORed with 1 before n0.b_2.t; for example, 4 becomes 5, while 5 stays 5.
     */
    public final int changedFlags;
    public final Ride ride;
    public final LatLng location;
    public final kotlinx.coroutines.CoroutineScope mapState;
    public final RideRepository routeState;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final float zoom;
    public final boolean showRoute;
    public final boolean followCamera;
    public final RideState status;

    public RideMapOverlayContent(Ride ride, LatLng location, kotlinx.coroutines.CoroutineScope mapState, RideRepository routeState, Function1 onSelect, Function0 onDismiss, float zoom, boolean showRoute, boolean followCamera, RideState status, int changedFlags) {
        this.ride = ride;
        this.location = location;
        this.mapState = mapState;
        this.routeState = routeState;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.zoom = zoom;
        this.showRoute = showRoute;
        this.followCamera = followCamera;
        this.status = status;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        int t = n0.b_2.t(this.changedFlags | 1);
        // Arguments are passed in the order they were stored, followed by the composer and the
        // computed flags.
        RideUiKt.showRideSheet(this.ride, this.location, this.mapState, this.routeState, this.onSelect, this.onDismiss, this.zoom, this.showRoute, this.followCamera, this.status, composer, t);
        Unit u = Unit.INSTANCE;
        return u;
    }
}
