/*
 * Stores every input of DriverUiHelpers2.DriverMapScreen and repeats that call with the Composer
 * given to invoke. The inputs include a navigation controller, a Modifier, shell and logistics
 * state, map center and zoom, user, driver, ride and five callbacks. The second invoke argument is
 * unboxed and dropped. flags gets bit 1 set before n0.b_2.t, while changedFlags passes through it
 * unchanged.
 */
package app.driver3;

import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.Driver;
import com.seltetix.core.models.Ride;
import com.seltetix.core.models.User;

import java.util.Set;

import app.driver.ui.DriverUiHelpers2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RideMapLambda implements Function2 {

    public final androidx.navigation.NavHostController mapState;
    public final androidx.compose.ui.Modifier mapStyle;
    public final DriverMainShellState routeState;
    public final LatLng center;
    public final float zoom;
    public final User user;
    public final Driver driver;
    public final String rideId;
    public final Set stops;
    public final DriverLogisticsUiState tripState;
    public final Ride ride;
    public final boolean showRoute;
    public final Function1 onStop;
    public final Function0 onRecenter;
    public final Function0 onCancel;
    public final Function1 onMarker;
    public final Function1 onRoute;
    public final int flags;
    public final int changedFlags;

    /**
     * Argument order mirrors DriverMapScreen: seventeen screen values, then flags and
     * changedFlags. The three Function1 and two Function0 callbacks share types, so a swapped pair
     * would still compile.
     */
    public RideMapLambda(androidx.navigation.NavHostController mapState, androidx.compose.ui.Modifier mapStyle, DriverMainShellState routeState, LatLng center,
                         float zoom, User user, Driver driver, String rideId, Set stops, DriverLogisticsUiState tripState,
                         Ride ride, boolean showRoute, Function1 onStop, Function0 onRecenter, Function0 onCancel,
                         Function1 onMarker, Function1 onRoute, int flags, int changedFlags) {
        this.mapState = mapState;
        this.mapStyle = mapStyle;
        this.routeState = routeState;
        this.center = center;
        this.zoom = zoom;
        this.user = user;
        this.driver = driver;
        this.rideId = rideId;
        this.stops = stops;
        this.tripState = tripState;
        this.ride = ride;
        this.showRoute = showRoute;
        this.onStop = onStop;
        this.onRecenter = onRecenter;
        this.onCancel = onCancel;
        this.onMarker = onMarker;
        this.onRoute = onRoute;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object r, Object t) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) r;
        ((Integer) t).intValue();
        // Only flags has bit 1 ORed in, so flags 16 becomes 17; changedFlags is passed on as
        // stored.
        int h = ((this.flags | 1));
        int i2 = this.changedFlags;
        LatLng center = this.center;
        float zoom = this.zoom;
        Function1 function1 = this.onMarker;
        Function1 function12 = this.onRoute;
        Function1 function13 = this.onStop;
        Function0 function0 = this.onRecenter;
        Function0 function02 = this.onCancel;
        // The locals are declared in a different order, but the callbacks reach DriverMapScreen as
        // onStop, onRecenter, onCancel, onMarker, onRoute, the same order the constructor takes
        // them, followed by the Composer.
        DriverUiHelpers2.DriverMapScreen(this.mapState, this.mapStyle, this.routeState, center, zoom, this.user,this.driver, this.rideId,
                this.stops,this.tripState, this.ride, this.showRoute, function13, function0, function02,
                function1, function12, composer, n0.b_2.t(h), n0.b_2.t(i2));
        return Unit.INSTANCE;
    }
}
