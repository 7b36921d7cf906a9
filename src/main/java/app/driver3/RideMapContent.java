/*
 * A content lambda that captures every argument of DriverMapKt.RideHomeScreen and replays them
 * when it is invoked with a composer. The fields are stored one-for-one from the constructor and
 * forwarded in the same order. The last three ints are not forwarded as values; each is converted
 * into a change-mask argument.
 */
package app.driver3;

import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.DriverWorld;
import com.seltetix.core.models.RideCategory;
import com.seltetix.core.models.User;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class RideMapContent implements Function2 {
    public final boolean showRoute;
    public final LatLng location;
    public final float zoom;
    public final User user;
    public final RideCategory category;
    public final List markers;
    public final String title;
    public final Set selectedIds;
    public final DriverWorld driverWorld;
    public final List drivers;
    public final Function1 onMarkerClick;
    public final boolean animate;
    public final Function0 onCameraMoved;
    public final Function0 onLoaded;
    public final Function1 onPadding;
    public final Function0 onDismiss;
    public final Function1 onSelected;
    public final double radius;
    public final Function0 onClick;
    public final float bearing;
    public final boolean clustered;
    public final boolean interactive;
    /**
     * paddingTop, paddingBottom and changedBits reach RideHomeScreen only as change masks, never
     * as layout values.
     */
    public final int paddingTop;
    public final int paddingBottom;
    public final int changedBits;

    public RideMapContent(boolean showRoute, LatLng location, float zoom, User user, RideCategory category, List markers, String title, Set selectedIds, DriverWorld driverWorld, List drivers, Function1 onMarkerClick, boolean animate, Function0 onCameraMoved, Function0 onLoaded, Function1 onPadding, Function0 onDismiss, Function1 onSelected, double radius, Function0 onClick, float bearing, boolean clustered, boolean interactive, int paddingTop, int paddingBottom, int changedBits) {
        this.showRoute = showRoute;
        this.location = location;
        this.zoom = zoom;
        this.user = user;
        this.category = category;
        this.markers = markers;
        this.title = title;
        this.selectedIds = selectedIds;
        this.driverWorld = driverWorld;
        this.drivers = drivers;
        this.onMarkerClick = onMarkerClick;
        this.animate = animate;
        this.onCameraMoved = onCameraMoved;
        this.onLoaded = onLoaded;
        this.onPadding = onPadding;
        this.onDismiss = onDismiss;
        this.onSelected = onSelected;
        this.radius = radius;
        this.onClick = onClick;
        this.bearing = bearing;
        this.clustered = clustered;
        this.interactive = interactive;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first mask gets bit 0 forced on before updateChangedFlags; the other two pass
        // through unchanged. Adding a parameter to RideHomeScreen needs a new field, a constructor
        // argument and a matching position here.
        DriverMapKt.RideHomeScreen(this.showRoute, this.location, this.zoom, this.user, this.category, this.markers, this.title, this.selectedIds, this.driverWorld, this.drivers, this.onMarkerClick, this.animate, this.onCameraMoved, this.onLoaded, this.onPadding, this.onDismiss, this.onSelected, this.radius, this.onClick, this.bearing, this.clustered, this.interactive, composer, ComposeUtils.updateChangedFlags(this.paddingTop | 1), ComposeUtils.updateChangedFlags(this.paddingBottom), ComposeUtils.updateChangedFlags(this.changedBits));
        return Unit.INSTANCE;
    }
}
