/*
 * Holds every argument of a single DriverMapKt2.RideMapContent call and replays that call when
 * invoked with a Composer: pickup, dropoff and driver locations, addresses, stop and waypoint
 * lists, display toggles, camera settings, the boxed zoom and distance, four callbacks and four
 * change masks. Nothing is computed besides the masks, and the changed argument given to invoke is
 * not read.
 */
package app.driver3;

import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.Ride;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RideDetailsContent2 implements Function2 {
    public final LatLng pickupLocation;
    public final LatLng dropoffLocation;
    public final String pickupAddress;
    public final List stops;
    public final boolean isLoading;
    public final Ride ride;
    public final boolean showRoute;
    public final boolean showDriver;
    public final boolean showRating;
    public final String title;
    public final boolean showMap;
    public final List waypoints;
    public final int rideStatus;
    public final boolean showPrice;
    public final boolean showCancel;
    public final List extraItems;
    public final LatLng driverLocation;
    public final String dropoffAddress;
    public final Map extras;
    public final LatLng cameraTarget;
    public final boolean animateCamera;
    public final boolean showHeader;
    public final List markers;
    public final List polylines;
    /**
     * Boxed so it can be null; it is passed on without a null check, as is distance.
     */
    public final Integer zoom;
    public final DriverEarningsSummary mapStyle;
    public final Double distance;
    public final Function0 onRefresh;
    public final Function1 onMarkerClick;
    public final Function1 onStopClick;
    public final Function1 onMapClick;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;

    /**
     * Parameter order matches the argument order of RideMapContent, not the field declarations.
     * Many neighbours share a type (three LatLng values, two address strings, runs of booleans and
     * Function1 callbacks), so swapping two at a call site compiles but shows the wrong data.
     */
    public RideDetailsContent2(LatLng pickupLocation, LatLng dropoffLocation, LatLng driverLocation,
            String pickupAddress, String dropoffAddress, List stops, List waypoints, boolean isLoading,
            int rideStatus, Ride ride, boolean showMap, boolean showRoute, boolean showDriver, boolean showPrice,
            boolean showRating, boolean showCancel, List extraItems, Map extras, LatLng cameraTarget,
            boolean animateCamera, String title, boolean showHeader, List markers, List polylines, Integer zoom,
            DriverEarningsSummary mapStyle, Double distance, Function0 onRefresh, Function1 onMarkerClick,
            Function1 onStopClick, Function1 onMapClick, int changedFlags, int changedFlags2, int changedFlags3,
            int changedFlags4) {
        this.pickupLocation = pickupLocation;
        this.dropoffLocation = dropoffLocation;
        this.driverLocation = driverLocation;
        this.pickupAddress = pickupAddress;
        this.dropoffAddress = dropoffAddress;
        this.stops = stops;
        this.waypoints = waypoints;
        this.isLoading = isLoading;
        this.rideStatus = rideStatus;
        this.ride = ride;
        this.showMap = showMap;
        this.showRoute = showRoute;
        this.showDriver = showDriver;
        this.showPrice = showPrice;
        this.showRating = showRating;
        this.showCancel = showCancel;
        this.extraItems = extraItems;
        this.extras = extras;
        this.cameraTarget = cameraTarget;
        this.animateCamera = animateCamera;
        this.title = title;
        this.showHeader = showHeader;
        this.markers = markers;
        this.polylines = polylines;
        this.zoom = zoom;
        this.mapStyle = mapStyle;
        this.distance = distance;
        this.onRefresh = onRefresh;
        this.onMarkerClick = onMarkerClick;
        this.onStopClick = onStopClick;
        this.onMapClick = onMapClick;
        // Stored as given by the caller; invoke passes each mask through n0.b_2.t before handing
        // the four results to RideMapContent in this same order.
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.changedFlags4 = changedFlags4;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // Only the first mask gets its lowest bit set before n0.b_2.t; the other three go through
        // unchanged. For example, a stored changedFlags of 4 goes in as 5, while a changedFlags2
        // of 4 goes in as 4.
        int flags = n0.b_2.t(changedFlags | 1);
        int flags2 = n0.b_2.t(changedFlags2);
        int flags3 = n0.b_2.t(changedFlags3);
        int flags4 = n0.b_2.t(changedFlags4);
        Function1 stopClick = onStopClick;
        Function1 mapClick = onMapClick;
        // The result of RideMapContent is not kept; invoke always returns Unit.INSTANCE, so
        // callers get no signal about what was drawn.
        DriverMapKt2.RideMapContent(pickupLocation, dropoffLocation, driverLocation, pickupAddress, dropoffAddress,
                stops, waypoints, isLoading, rideStatus, ride, showMap, showRoute, showDriver, showPrice, showRating,
                showCancel, extraItems, extras, cameraTarget, animateCamera, title, showHeader, markers, polylines,
                zoom, mapStyle, distance, onRefresh, onMarkerClick, stopClick, mapClick, composer, flags, flags2,
                flags3, flags4);
        return Unit.INSTANCE;
    }
}
