/*
 * Captures every argument of DriverMapKt.RouteMap and replays them unchanged when invoked with a
 * Composer. The arguments are the modifier, the pickup, drop and driver positions, the titles,
 * stops, route points, camera settings, markers, zoom and camera-move callback. Three integers
 * travel with them. $$changed is sent with bit 0 set, and $$changed1 is sent as stored, both
 * through n0.b_2.t. $$default is passed on directly.
 */
package app.driver3;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapScreenComposable implements Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final LatLng $pickupLocation;
    public final LatLng $dropLocation;
    public final LatLng $driverLocation;
    public final String $pickupTitle;
    public final String $dropTitle;
    public final List $stops;
    public final List $routePolyline;
    public final boolean $showCustomPolyline;
    public final CameraMode $cameraMode;
    public final LatLng $cameraTarget;
    public final boolean $followDriver;
    public final boolean $showTraffic;
    public final List $activeMarkers;
    public final int $zoom;
    public final Function1 $onCameraMove;
    /**
     * These are two separate flag words, and only the first gets bit 0 forced on. For example, 6
     * and 6 leave as 7 and 6 before n0.b_2.t.
     */
    public final int $$changed;
    public final int $$changed1;
    /**
     * This is forwarded unmodified as the last argument of RouteMap.
     */
    public final int $$default;

    public MapScreenComposable(androidx.compose.ui.Modifier modifier, LatLng pickupLocation, LatLng dropLocation, LatLng driverLocation, String pickupTitle, String dropTitle, List stops, List routePolyline, boolean showCustomPolyline, CameraMode cameraMode, LatLng cameraTarget, boolean followDriver, boolean showTraffic, List activeMarkers, int zoom, Function1 onCameraMove, int changed, int changed1, int defaults) {
        $modifier = modifier;
        $pickupLocation = pickupLocation;
        $dropLocation = dropLocation;
        $driverLocation = driverLocation;
        $pickupTitle = pickupTitle;
        $dropTitle = dropTitle;
        $stops = stops;
        $routePolyline = routePolyline;
        $showCustomPolyline = showCustomPolyline;
        $cameraMode = cameraMode;
        $cameraTarget = cameraTarget;
        $followDriver = followDriver;
        $showTraffic = showTraffic;
        $activeMarkers = activeMarkers;
        $zoom = zoom;
        $onCameraMove = onCameraMove;
        $$changed = changed;
        $$changed1 = changed1;
        $$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // The first argument must be a Composer, or the cast throws ClassCastException before
        // RouteMap is called.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // The arguments follow constructor order. Several fields share a type, such as the four
        // LatLng and the three List fields, so swapping two of them still compiles but sends the
        // wrong data to RouteMap.
        DriverMapKt.RouteMap(
                $modifier,
                $pickupLocation,
                $dropLocation,
                $driverLocation,
                $pickupTitle,
                $dropTitle,
                $stops,
                $routePolyline,
                $showCustomPolyline,
                $cameraMode,
                $cameraTarget,
                $followDriver,
                $showTraffic,
                $activeMarkers,
                $zoom,
                $onCameraMove,
                composer,
                n0.b_2.t($$changed | 1),
                n0.b_2.t($$changed1),
                $$default
        );
        return Unit.INSTANCE;
    }
}
